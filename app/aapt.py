#!/usr/bin/env python3
"""Links the app's resources with the AARs' resources using Debian's aapt.

Writes R.java for the app and for every library package (-J), the resource package that
Robolectric loads (-F), and com/android/tools/test_config.properties for the tests. aapt (API 29)
can't read some newer AAR resources, so each AAR's res/ is first copied with these rewrites:
<id name=".."/> to <item type="id" ..>, <macro> definitions inlined, -v30 and higher folders
dropped, @id/ in layouts to @+id/, android:lStar dropped, and the few other spots listed below.
Usage: aapt.py APP_DIR TARGET_DIR
"""
import os, re, shutil, subprocess, sys

app, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
root = os.path.dirname(app)
aars = os.path.join(root, 'libs', 'target', 'aar')
framework = '/usr/share/android-framework-res/framework-res.apk'
if not os.path.exists('/usr/bin/aapt') or not os.path.exists(framework):
    subprocess.run('apt-get update -qq && apt-get install -y -qq aapt android-framework-res',
                   shell=True, check=True)

def high_version(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m and int(m.group(1)) >= 30

def rewrite(text, folder, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    if folder.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    # material: a percentage that aapt only takes as a fraction item
    text = re.sub(r'<dimen name="(m3_fab_corner_size)">30%</dimen>',
                  r'<item name="\1" format="fraction" type="dimen">30%</item>', text)
    # constraintlayout declares these framework attrs twice with a format
    text = re.sub(r'<attr format="dimension" name="android:translation([XYZ])"\s*/>',
                  r'<attr name="android:translation\1"/>', text)
    text = re.sub(r'<attr name="android:translation([XYZ])" format="dimension"\s*/>',
                  r'<attr name="android:translation\1"/>', text)
    return text

libres, packages = [], []
out = os.path.join(target, 'libres')
shutil.rmtree(out, ignore_errors=True)
for name in sorted(os.listdir(aars)):
    src = os.path.join(aars, name)
    manifest = open(os.path.join(src, 'AndroidManifest.xml'), encoding='utf-8').read()
    packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    res = os.path.join(src, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    macros = {}
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            if f.endswith('.xml'):
                text = open(os.path.join(res, folder, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    dest = os.path.join(out, name)
    for folder in os.listdir(res):
        if high_version(folder):
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for f in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, f)
            if f.endswith('.xml'):
                text = rewrite(open(path, encoding='utf-8').read(), folder, macros)
                open(os.path.join(dest, folder, f), 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(path, os.path.join(dest, folder, f))
    libres.append(dest)

gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(target, 'resources.ap_')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
assets = os.path.join(root, 'src', 'main', 'assets')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', framework, '-S', os.path.join(root, 'src', 'main', 'res')]
for d in libres:
    cmd += ['-S', d]
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['--extra-packages', ':'.join(sorted(set(packages))), '-J', gen, '-F', apk]
result = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
if result.returncode:
    sys.stderr.write(result.stdout)
    sys.exit(result.returncode)

props = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(props, exist_ok=True)
with open(os.path.join(props, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\n'
            'android_custom_package=com.elverel.stepupgujarat\n' % (apk, manifest, assets))
