#!/usr/bin/env python3
"""Unzips each AAR copied to TARGET/aars into TARGET/aar/<name>/ and its classes.jar (and any
libs/*.jar inside it) into TARGET/classes, so the module's jar carries the libraries' classes."""
import os, sys, zipfile, io

target = sys.argv[1]
classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
for f in sorted(os.listdir(os.path.join(target, 'aars'))):
    if not f.endswith('.aar'):
        continue
    dest = os.path.join(target, 'aar', f[:-4])
    with zipfile.ZipFile(os.path.join(target, 'aars', f)) as z:
        z.extractall(dest)
    for jar in ['classes.jar'] + ['libs/' + j for j in os.listdir(os.path.join(dest, 'libs'))] \
            if os.path.isdir(os.path.join(dest, 'libs')) else ['classes.jar']:
        path = os.path.join(dest, jar)
        if os.path.isfile(path):
            with zipfile.ZipFile(path) as z:
                for n in z.namelist():
                    if not n.startswith('META-INF/') or n.startswith('META-INF/services/'):
                        z.extract(n, classes)
