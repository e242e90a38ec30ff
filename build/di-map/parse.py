"""Reads app/di's Java factories and DaggerAppComponent's factory calls, for the mapping table."""
import re, os, json, sys
SRC = os.path.join(os.path.dirname(__file__), '../../src/main/java')
DI = os.path.join(SRC, 'app/di')
COMP = os.path.join(SRC, 'com/jalromex/popjam/DaggerAppComponent.java')

def split_top(s, sep=','):
    out, depth, cur = [], 0, ''
    for ch in s:
        if ch in '<([': depth += 1
        elif ch in '>)]': depth -= 1
        if ch == sep and depth == 0:
            out.append(cur.strip()); cur = ''
        else:
            cur += ch
    if cur.strip(): out.append(cur.strip())
    return out

def strip_comments(t):
    t = re.sub(r'/\*.*?\*/', '', t, flags=re.S)
    return re.sub(r'//[^\n]*', '', t)

def norm(t):
    t = re.sub(r'@\w+(\([^)]*\))?\s*', '', t).strip()
    t = re.sub(r'\s+', '', t)
    t = t.replace('?extends', '').replace('? extends', '')
    return t

def factories():
    res = {}
    for f in sorted(os.listdir(DI)):
        if not f.endswith('.java'): continue
        t = strip_comments(open(os.path.join(DI, f)).read())
        imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import\s+([\w.]+);', t, re.M))
        cls = f[:-5]
        ms = []
        for m in re.finditer(r'public\s+static\s+(?:<[^>]*>\s+)?([\w.<>,\s?\[\]]+?)\s+(\w+)\s*\(([^)]*)\)\s*\{(.*?)\n\s*\}', t, re.S):
            ret, name, params, body = m.groups()
            ps = [norm(p.rsplit(None, 1)[0]) if len(p.split()) > 1 else norm(p) for p in split_top(params)]
            call = re.search(r'(\w+)\.(?:INSTANCE|instance|Companion|INSTANCE\.getInstance\(\))?\.?(\w+)\(', body)
            callm = re.findall(r'([A-Z]\w+)(?:\.INSTANCE|\.instance)?\.(\w+)\(', body)
            ms.append(dict(ret=norm(ret), name=name, params=ps, calls=callm))
        ctor = re.search(r'public\s+' + cls + r'\s*\(([^)]*)\)', t)
        res[cls] = dict(methods=ms, imports=imports, ctor=bool(ctor))
    return res

if __name__ == '__main__':
    fs = factories()
    n = sum(len(v['methods']) for v in fs.values())
    print(len(fs), 'classes', n, 'static methods')
    for k, v in list(fs.items())[:5]: print(k, v['methods'])
    json.dump(fs, open(os.path.join(os.path.dirname(__file__), 'factories.json'), 'w'), indent=1)

def members():
    """Static field setters (a MembersInjector under another name): target class -> [param type, ...] in order."""
    res = {}
    for root, ds, fs in os.walk(SRC):
        for f in fs:
            if not f.endswith('.java'): continue
            t = strip_comments(open(os.path.join(root, f), errors='replace').read())
            imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import\s+([\w.]+);', t, re.M))
            ms = re.findall(r'public static void (\w+)\(\s*(\w+)\s+\w+,\s*([\w.<>,\s?]+?)\s+\w+\)', t)
            if len(ms) < 1: continue
            by = {}; names = {}
            for name, target, ty in ms:
                by.setdefault(target, []).append(norm(ty))
                names.setdefault(target, []).append(name)
            for target, lst in by.items():
                res.setdefault(target, []).append((os.path.relpath(os.path.join(root, f), SRC), lst, imports, names[target]))
    return res
