#!/usr/bin/env python3
"""The trial compile: compiles all of src/main/java, the files not yet brought in too, and prints
the remaining errors counted per file and per folder.

    python3 app/trial_compile.py            # counts per folder, then per file
    python3 app/trial_compile.py --errors   # every error message as well
    python3 app/trial_compile.py --fixpoint # also the files that would compile alone, i.e. the
                                            # largest set that compiles with all it uses, and
                                            # rewrites app/pom.xml's exclude list to the rest
"""
import collections, os, re, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src', 'main', 'java')
cpfile = os.path.join(root, 'app', 'target', 'trial-classpath.txt')

run = subprocess.run(['mvn', '-B', '-P', 'trial', '-pl', 'app', '-am', '-DskipTests', 'compile',
                      'dependency:build-classpath', '-Dmdep.outputFile=' + cpfile],
                     cwd=root, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
errors = collections.defaultdict(list)
for line in run.stdout.splitlines():
    m = re.match(r'\[ERROR\] (/\S+\.java):\[(\d+),\d+\] (.*)', line)
    if m and m.group(1).startswith(src):
        errors[os.path.relpath(m.group(1), src)].append('%s: %s' % (m.group(2), m.group(3)))
if not os.path.exists(cpfile):
    sys.exit(run.stdout[-5000:])

folders = collections.Counter()
for f, errs in errors.items():
    folders[os.path.dirname(f)] += len(errs)
print('errors: %d in %d files' % (sum(folders.values()), len(errors)))
for d, n in folders.most_common():
    print('%6d  %s/' % (n, d))
print()
for f, errs in sorted(errors.items(), key=lambda kv: -len(kv[1])):
    print('%6d  %s' % (len(errs), f))
    if '--errors' in sys.argv:
        for e in errs:
            print('          ' + e)

if '--fixpoint' in sys.argv:
    allfiles = sorted(os.path.relpath(os.path.join(d, f), src)
                      for d, _, fs in os.walk(src) for f in fs if f.endswith('.java'))
    # A file named like A.2.java is not a compilation unit javac accepts as A: never in.
    keep = [f for f in allfiles if f not in errors and f.count('.') == 1]
    target = os.path.join(root, 'app', 'target')
    gen = [os.path.join(dp, f) for g in ('generated-sources/r', 'generated-sources/buildconfig')
           for dp, _, fs in os.walk(os.path.join(target, g)) for f in fs if f.endswith('.java')]
    cp = open(cpfile).read().strip()
    while True:
        out = tempfile.mkdtemp()
        res = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8',
                              '-implicit:none', '-sourcepath', '', '-proc:none', '-d', out,
                              '-cp', cp] + [os.path.join(src, f) for f in keep] + gen,
                             stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        bad = set(os.path.relpath(m, src) for m in
                  re.findall(r'^(' + re.escape(src) + r'/\S+\.java):\d+: error', res.stdout, re.M))
        if not bad:
            break
        keep = [f for f in keep if f not in bad]
    print('\nfiles that compile with all they use: %d of %d' % (len(keep), len(allfiles)))
    out = sorted(set(allfiles) - set(keep))
    pom = os.path.join(root, 'app', 'pom.xml')
    text = open(pom).read()
    lines = ''.join('            <exclude>%s</exclude>\n' % f for f in out)
    text = re.sub(r'(<excludes>\n)(.*?)(          </excludes>)',
                  lambda m: m.group(1) + '            <!--EXCLUDES-->\n' + lines + m.group(3),
                  text, count=1, flags=re.S)
    open(pom, 'w').write(text)
    print('app/pom.xml now excludes %d files' % len(out))
