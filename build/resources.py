#!/usr/bin/env python3
"""Runs Debian's aapt over src/main/res and the Android libraries' res: R for the app package, for every
other R package that the code imports and for each library's package (compiled into target/classes), the
resource apk that Robolectric loads, and Robolectric's test_config.properties.
usage: resources.py TOP TARGET"""
import glob, os, re, shutil, subprocess, sys

top, target = sys.argv[1:3]
APP_PACKAGE = 'com.jalromex.popjam'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = 16844359  # android:lStar, which aapt v1 (API 29) does not know

lib_res = os.path.join(top, 'build/android-libs/target/aar-res')
packages = set(open(os.path.join(lib_res, 'packages.txt')).read().split())
for path in glob.glob(os.path.join(top, 'src/main/java/**/*.*'), recursive=True):
    with open(path, encoding='utf-8', errors='replace') as f:
        for m in re.finditer(r'^import ([\w.]+)\.R(?:\.\w+)?(?:\s+as\s+\w+)?\s*;?\s*$', f.read(), re.M):
            packages.add(m.group(1))
packages.discard(APP_PACKAGE)

apk = os.path.join(target, 'resources.ap_')
config = os.path.join(target, 'test-classes/com/android/tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
            % (apk, os.path.join(top, 'src/main/AndroidManifest.xml'), APP_PACKAGE))

inputs = [os.path.join(top, 'src/main/AndroidManifest.xml'), os.path.join(lib_res, 'packages.txt'), __file__]
for folder in ('src/main/res', 'src/main/assets'):
    inputs += [p for p in glob.glob(os.path.join(top, folder, '**'), recursive=True) if os.path.isfile(p)]
stamp = os.path.join(target, 'resources.stamp')
signature = '\n'.join(sorted('%s %s' % (p, os.stat(p).st_mtime) for p in inputs)) + '\n' + ':'.join(sorted(packages))
if os.path.exists(stamp) and open(stamp).read() == signature and os.path.exists(os.path.join(target, 'classes/com/jalromex/popjam/R.class')):
    sys.exit(0)

gen = os.path.join(target, 'generated-sources/r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', os.path.join(top, 'src/main/AndroidManifest.xml'), '-I', FRAMEWORK,
       '-S', os.path.join(top, 'src/main/res')]
for res in sorted(glob.glob(os.path.join(lib_res, '*/res'))):
    cmd += ['-S', res]
assets = os.path.join(top, 'src/main/assets')
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['-J', gen, '--extra-packages', ':'.join(sorted(packages)), '-F', apk]
subprocess.run(cmd, check=True)


def put_back_lstar(text):
    """Puts android:lStar back into the ColorStateListItem styleable, at its sorted place."""
    m = re.search(r'public static final int\[\] ColorStateListItem = \{([^}]*)\};', text)
    if not m or 'ColorStateListItem_android_lStar' in text:
        return text
    ids = [int(x, 0) for x in m.group(1).replace('\n', ' ').split(',') if x.strip()]
    at = sum(1 for i in ids if (i & 0xffffffff) < LSTAR and (i & 0xff000000) == 0x01000000)
    ids.insert(at, LSTAR)
    text = text.replace(m.group(0), 'public static final int[] ColorStateListItem = {\n            '
                        + ', '.join('0x%08x' % i for i in ids) + '\n        };')

    def shift(n):
        index = int(n.group(2))
        return n.group(1) + str(index + 1 if index >= at else index) + ';'
    text = re.sub(r'(public static (?:final )?int ColorStateListItem_\w+\s*=\s*)(\d+);', shift, text)
    return text.replace('public static final int ColorStateListItem_',
                        'public static final int ColorStateListItem_android_lStar=%d;\n        '
                        'public static final int ColorStateListItem_' % at, 1)


sources = glob.glob(os.path.join(gen, '**/R.java'), recursive=True)
for path in sources:
    with open(path) as f:
        text = f.read()
    with open(path, 'w') as f:
        f.write(put_back_lstar(text))

classes = os.path.join(target, 'classes')
os.makedirs(classes, exist_ok=True)
subprocess.run(['javac', '-nowarn', '-J-Xmx2g', '--release', '17', '-d', classes] + sources, check=True)

open(stamp, 'w').write(signature)
