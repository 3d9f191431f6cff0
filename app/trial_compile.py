#!/usr/bin/env python3
"""The trial compile: compiles all of src/main/java, the files not yet brought in too (with
stubs/android and fresh R classes from src/main/res), and prints the remaining errors counted per
file and per folder. Each run works in its own temporary folder, so several can run at once.

    python3 app/trial_compile.py              # counts per folder, then per file
    python3 app/trial_compile.py --errors     # every error message as well
    python3 app/trial_compile.py --only DIR   # list only files under DIR (a path in src/main/java)
    python3 app/trial_compile.py --fixpoint   # also find the largest set of files that compiles
                                              # with all it uses, and rewrite app/pom.xml's
                                              # exclude list to the rest
    python3 app/trial_compile.py --refresh    # ask Maven for the class path again
"""
import collections, os, re, shutil, subprocess, sys, tempfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src', 'main', 'java')
stubs = os.path.join(root, 'stubs', 'android', 'src', 'main', 'java')
cpfile = os.path.join(root, 'libs', 'target', 'trial-classpath.txt')

if '--refresh' in sys.argv or not os.path.exists(cpfile):
    subprocess.run(['mvn', '-q', '-B', '-pl', 'libs', 'package', 'dependency:build-classpath',
                    '-Dmdep.outputFile=' + cpfile], cwd=root, check=True)
android = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/'
                             '15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')
cp = ':'.join([open(cpfile).read().strip(), os.path.join(root, 'libs', 'target', 'classes'), android])

work = tempfile.mkdtemp(prefix='trial-')
res = subprocess.run(['python3', os.path.join(root, 'app', 'aapt.py'), os.path.join(root, 'app'), work],
                     stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
if res.returncode:
    sys.exit('aapt failed:\n' + res.stdout[-5000:])
bc = os.path.join(work, 'buildconfig', 'BuildConfig.java')
os.makedirs(os.path.dirname(bc))
text = open(os.path.join(root, 'app', 'src', 'buildconfig', 'com', 'elverel', 'stepupgujarat', 'BuildConfig.java')).read()
open(bc, 'w').write(text.replace('${api.base.url}', 'http://127.0.0.1:8089/'))

def java_files(top):
    return sorted(os.path.join(d, f) for d, _, fs in os.walk(top) for f in fs if f.endswith('.java'))

gen = java_files(os.path.join(work, 'generated-sources')) + [bc] + java_files(stubs)

def javac(files):
    out = tempfile.mkdtemp(dir=work)
    r = subprocess.run(['javac', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8', '-proc:none',
                        '-implicit:none', '-sourcepath', '', '-d', out, '-cp', cp] + files + gen,
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    errs = collections.defaultdict(list)
    for m in re.finditer(r'^(/\S+\.java):(\d+): error: (.*)$((?:\n(?!/).*)*)', r.stdout, re.M):
        extra = re.findall(r'^\s*(symbol|location):\s*(.*)$', m.group(4), re.M)
        errs[m.group(1)].append('%s: %s%s' % (m.group(2), m.group(3),
                                ''.join(' [%s: %s]' % e for e in extra)))
    return errs

allfiles = [f for f in java_files(src) if os.path.basename(f).count('.') == 1]
errors = javac(allfiles)
rel = lambda f: os.path.relpath(f, src) if f.startswith(src) else os.path.relpath(f, root)
only = sys.argv[sys.argv.index('--only') + 1] if '--only' in sys.argv else ''
folders = collections.Counter()
for f, errs in errors.items():
    folders[os.path.dirname(rel(f))] += len(errs)
print('errors: %d in %d files (of %d)' % (sum(folders.values()), len(errors), len(allfiles)))
for d, n in folders.most_common():
    if d.startswith(only):
        print('%6d  %s/' % (n, d))
print()
for f, errs in sorted(errors.items(), key=lambda kv: -len(kv[1])):
    if rel(f).startswith(only):
        print('%6d  %s' % (len(errs), rel(f)))
        if '--errors' in sys.argv:
            for e in errs:
                print('          ' + e)

if '--fixpoint' in sys.argv:
    keep = [f for f in allfiles if f not in errors]
    while True:
        bad = javac(keep)
        if not bad:
            break
        if any(not f.startswith(src) for f in bad):
            sys.exit('stubs/android or generated code does not compile:\n' + str(dict(bad))[:5000])
        keep = [f for f in keep if f not in bad]
    print('\nfiles that compile with all they use: %d of %d' % (len(keep), len(allfiles)))
    out = sorted(rel(f) for f in java_files(src) if f not in keep)
    pom = os.path.join(root, 'app', 'pom.xml')
    text = open(pom).read()
    lines = ''.join('            <exclude>%s</exclude>\n' % f for f in out)
    text = re.sub(r'(<excludes>\n)(.*?)(          </excludes>)',
                  lambda m: m.group(1) + '            <!--EXCLUDES-->\n' + lines + m.group(3),
                  text, count=1, flags=re.S)
    open(pom, 'w').write(text)
    print('app/pom.xml now excludes %d files' % len(out))
shutil.rmtree(work, ignore_errors=True)
