"""Kotlin modules' provider functions, and the factories' module calls that no module has."""
import re, os, json
from parse import SRC, DI, factories, split_top, norm

def kt_functions(path):
    t = open(path).read()
    t = re.sub(r'/\*.*?\*/', '', t, flags=re.S); t = re.sub(r'//[^\n]*', '', t)
    out = []
    for m in re.finditer(r'\bfun\s+(?:<[^>]*>\s*)?(\w+)\s*\(', t):
        i = m.end(); d = 1; j = i
        while d:
            if t[j] == '(': d += 1
            elif t[j] == ')': d -= 1
            j += 1
        params = split_top(re.sub(r'\s+', ' ', t[i:j-1]))
        ptypes = []
        for p in params:
            p = re.sub(r'@\w+(\([^)]*\))?\s*', '', p).strip()
            if ':' in p:
                ty = p.split(':', 1)[1].split('=')[0].strip()
                ptypes.append(norm(ty.replace('@JvmSuppressWildcards', '')))
        rest = t[j:j+300]
        rm = re.match(r'\s*:\s*([\w.<>,?\s*]+?)\s*(=|\{|\n)', rest)
        ret = norm(rm.group(1)) if rm else '?'
        out.append(dict(name=m.group(1), params=ptypes, ret=ret))
    return out

def modules():
    mods = {}
    for root, ds, fs in os.walk(SRC):
        for f in fs:
            if not f.endswith('.kt'): continue
            p = os.path.join(root, f)
            t = open(p).read()
            for m in re.finditer(r'^(?:@\w+(?:\([^)]*\))?\s*)*(?:internal\s+)?(?:object|(?:abstract\s+)?class)\s+(\w+)', t, re.M):
                if root.endswith('app/di') or 'Module' in m.group(1) or 'Factory' in m.group(1):
                    mods.setdefault(m.group(1), []).append((os.path.relpath(p, SRC), kt_functions(p)))
                break
    return mods

if __name__ == '__main__':
    mods = modules()
    fs = factories()
    miss = []
    for cls, v in fs.items():
        for m in v['methods']:
            calls = [c for c in m['calls'] if c[0] not in ('DaggerProviders', 'b_2', 'Preconditions')]
            if not calls: continue
            mod, meth = calls[0]
            have = [fn for path, fns in mods.get(mod, []) for fn in fns if fn['name'] == meth]
            if not have: miss.append((cls, mod, meth, m['ret'], len(m['params'])))
    print(len(miss), 'calls to a missing module method')
    from collections import Counter
    print(Counter(x[1] for x in miss))
    json.dump(miss, open('missing-module-calls.json', 'w'), indent=0)
