"""ApiFactory builds each API from a Common<Name> class that the tree has under the name without
'Common' (same words, and a constructor whose first parameter is the Connection and that takes as
many arguments): its import and calls are joined to that class."""
import re, os
SRC = os.path.join(os.path.dirname(__file__), '../../src/main/java')
impls = {}
for root, ds, fs in os.walk(SRC):
    for f in fs:
        if not f.endswith('.kt'): continue
        t = open(os.path.join(root, f), errors='replace').read()
        pk = re.search(r'^package\s+([\w.]+)', t, re.M); pk = pk.group(1) if pk else ''
        for m in re.finditer(r'class (\w+)\s*\(([^)]*)\)', t):
            ps = [p for p in m.group(2).split(',') if ':' in p]
            if ps and re.search(r':\s*Connection\b', ps[0]):
                impls[pk + '.' + m.group(1)] = len(ps)
exist = set()
for root, ds, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.kt') or f.endswith('.java'):
            exist.add(os.path.relpath(os.path.join(root, f), SRC).rsplit('.', 1)[0].replace('/', '.'))
def toks(n):
    n = re.sub(r'(Api|UseCase|Impl|Service)$', '', re.sub(r'^Common', '', n))
    return sorted(w.lower() for w in re.findall(r'[A-Z][a-z0-9]*', n))
p = os.path.join(SRC, 'app/di/ApiFactory.kt'); a = open(p).read()
imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+)$', a, re.M))
rows = []
for s, fq in list(imports.items()):
    if fq in exist or not s.startswith('Common'): continue
    cands = [k for k in impls if toks(k.split('.')[-1]) == toks(s)]
    if len(cands) != 1: continue
    real = cands[0]; rs = real.split('.')[-1]
    calls = re.findall(r'\b' + s + r'\(([^()]*(?:\([^()]*\)[^()]*)*)\)', a)
    if not calls or any(len([x for x in c.split(',') if x.strip()]) != impls[real] for c in calls): continue
    if rs in imports and imports[rs] != real: continue
    line = 'import %s\n' % fq
    a = a.replace(line, '' if imports.get(rs) == real else 'import %s\n' % real)
    a = re.sub(r'\b' + s + r'\(', rs + '(', a)
    imports[rs] = real
    rows.append('%s\t%s\n' % (fq, real))
open(p, 'w').write(a)
open(os.path.join(os.path.dirname(__file__), 'api-classes.tsv'), 'a').writelines(rows)
print(len(rows)); print(''.join(rows))
