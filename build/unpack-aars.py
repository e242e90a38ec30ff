#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied: each classes.jar and libs/*.jar merged into one class folder,
each res/ into its own folder (rewritten where Debian's aapt v1 can't read it), and the list of
the AARs' packages (for the R classes that aapt makes for them).
usage: unpack-aars.py AAR_DIR CLASSES_DIR RES_DIR"""
import io, os, re, shutil, sys, zipfile

aar_dir, classes_dir, res_dir = sys.argv[1:4]
shutil.rmtree(res_dir, ignore_errors=True)
os.makedirs(classes_dir, exist_ok=True)
os.makedirs(res_dir, exist_ok=True)
packages = []


def unjar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for name in jar.namelist():
            if name.endswith('/') or re.match(r'META-INF/(MANIFEST.MF$|[^/]*\.(SF|RSA|DSA)$)', name):
                continue
            target = os.path.join(classes_dir, name)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(jar.read(name))


def api_level(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0


def inline_macros(text, macros):
    # <macro> (aapt2 only): inlined at its @macro/ uses
    return re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)


def rewrite_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'\s*<attr name="lStar"[^>]*/>', '', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if not name.startswith('android:'):
                return a.group(0)
            if name in seen:
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0))
        return re.sub(r'<attr [^>]*?/>', attr, m.group(0))
    return re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)


def rewrite_layout(text):
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    return re.sub(r'"@id/', '"@+id/', text)


for aar in sorted(os.listdir(aar_dir)):
    if not aar.endswith('.aar'):
        continue
    name = aar[:-4]
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
        names = z.namelist()
        if 'classes.jar' in names:
            unjar(z.read('classes.jar'))
        for n in names:
            if n.startswith('libs/') and n.endswith('.jar'):
                unjar(z.read(n))
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res:
            continue
        packages.append(package)
        macros = {}
        for n in res:
            if n.split('/')[1].startswith('values') and n.endswith('.xml'):
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(n).decode('utf-8')))
        for n in res:
            folder = n.split('/')[1]
            if api_level(folder) >= 31:
                continue
            target = os.path.join(res_dir, name, n)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            data = z.read(n)
            if n.endswith('.xml'):
                text = inline_macros(data.decode('utf-8'), macros)
                text = rewrite_values(text) if folder.startswith('values') else rewrite_layout(text)
                data = text.encode('utf-8')
            with open(target, 'wb') as f:
                f.write(data)

with open(os.path.join(res_dir, 'packages.txt'), 'w') as f:
    f.write('\n'.join(sorted(set(packages))) + '\n')
