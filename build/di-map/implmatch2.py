"""Like implmatch.py, for every Kotlin module in app/di and every class it builds: a built class
that no file defines is the one class in the tree with the same name words (but for a Common prefix
and an Api/UseCase/Impl/Service suffix) whose constructor takes as many arguments."""
import re, os
SRC = os.path.join(os.path.dirname(__file__), '../../src/main/java')
DI = os.path.join(SRC, 'app/di')
ctors = {}
for root, ds, fs in os.walk(SRC):
    for f in fs:
        if not f.endswith('.kt'): continue
        t = open(os.path.join(root, f), errors='replace').read()
        pk = re.search(r'^package\s+([\w.]+)', t, re.M); pk = pk.group(1) if pk else ''
        for m in re.finditer(r'^(?:\w+\s+)*class (\w+)\s*(?:constructor\s*)?\(([^)]*)\)', t, re.M):
            ctors.setdefault(pk + '.' + m.group(1), set()).add(len([p for p in m.group(2).split(',') if ':' in p]))
exist = set()
for root, ds, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.kt') or f.endswith('.java'):
            exist.add(os.path.relpath(os.path.join(root, f), SRC).rsplit('.', 1)[0].replace('/', '.'))
def toks(n):
    n = re.sub(r'(Api|UseCase|Impl|Service)$', '', re.sub(r'^Common', '', n))
    return sorted(w.lower() for w in re.findall(r'[A-Z][a-z0-9]*', n))
rows = []
for f in sorted(os.listdir(DI)):
    if not f.endswith('.kt'): continue
    p = os.path.join(DI, f); a = open(p).read()
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+)$', a, re.M))
    for s, fq in list(imports.items()):
        if fq in exist or not s[0].isupper(): continue
        calls = re.findall(r'(?<![\w.])' + s + r'\(([^()]*(?:\([^()]*\)[^()]*)*)\)', a)
        if not calls: continue
        n = set(len([x for x in c.split(',') if x.strip()]) for c in calls)
        if len(n) != 1: continue
        n = n.pop()
        cands = [k for k in ctors if toks(k.split('.')[-1]) == toks(s) and n in ctors[k] and k in exist]
        if len(cands) != 1: continue
        real = cands[0]; rs = real.split('.')[-1]
        if rs in imports and imports[rs] != real: continue
        a = a.replace('import %s\n' % fq, '' if imports.get(rs) == real else 'import %s\n' % real)
        if rs != s: a = re.sub(r'(?<![\w.])' + s + r'\(', rs + '(', a)
        imports[rs] = real
        rows.append('%s\t%s\t%s\n' % (f, fq, real))
    open(p, 'w').write(a)
open(os.path.join(os.path.dirname(__file__), 'api-classes.tsv'), 'a').writelines(rows)
print(len(rows)); print(''.join(rows))
