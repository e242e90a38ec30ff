"""Joins each factory's call of a module method that does not exist to the module function that
provides the same type (same return type and parameter count; the named module first)."""
import re, os, json
from collections import defaultdict
from parse import factories, SRC, DI
from modules import modules

def simple_t(t):
    t = re.sub(r'[\w.]+\.(\w+)', r'\1', t)
    return t.replace('?', '').replace(' ', '').replace('MutableList', 'List')

def candidates():
    mods = modules(); fs = factories()
    allfns = [(mod, path, fn) for mod, lst in mods.items() for path, fns in lst for fn in fns]
    used = defaultdict(list)
    res = []
    for cls, v in fs.items():
        src = open(os.path.join(DI, cls + '.java')).read()
        for m in v['methods']:
            calls = [c for c in m['calls'] if c[0] not in ('DaggerProviders', 'b_2', 'Preconditions')]
            if not calls: continue
            mod, meth = calls[0]
            if mod == 'Companion':
                mm = re.search(r'(\w+)\.Companion\.' + meth, src); mod = mm.group(1) if mm else mod
            have = [fn for path, fns in mods.get(mod, []) for fn in fns if fn['name'] == meth]
            if have:
                used[(mod, meth)].append(cls); continue
            ret = simple_t(m['ret'])
            c = [(md, fn['name']) for md, path, fn in allfns
                 if simple_t(fn['ret']) == ret and len(fn['params']) == len(m['params'])]
            res.append(dict(cls=cls, mod=mod, meth=meth, ret=ret, n=len(m['params']), params=[simple_t(p) for p in m['params']], cands=c))
    return res, used, allfns

if __name__ == '__main__':
    res, used, allfns = candidates()
    uniq = [r for r in res if len(set(r['cands'])) == 1]
    print(len(res), 'missing;', len(uniq), 'with one candidate;', len([r for r in res if not r['cands']]), 'with none')
    for r in res[:400]:
        print(r['cls'], r['mod'] + '.' + r['meth'], r['ret'], r['n'], r['cands'][:4])
