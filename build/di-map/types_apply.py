"""Writes the real classes in place of the component's minified types (types.tsv, learnt while
joining the factories): a minified type becomes the one class in the tree of that name, or, where
several share it, the one that app/di's factories import."""
import re, os, json
from collections import Counter, defaultdict
from parse import SRC, COMP, factories

def class_index():
    idx = defaultdict(set)
    for root, ds, fs in os.walk(SRC):
        for f in fs:
            if not (f.endswith('.kt') or f.endswith('.java')): continue
            p = os.path.join(root, f); t = open(p, errors='replace').read()
            pk = re.search(r'^package\s+([\w.]+)', t, re.M)
            pk = pk.group(1) if pk else ''
            top = None
            for m in re.finditer(r'^(\s*)(?:(?:public|internal|private|protected|abstract|open|sealed|data|final|static|inner|fun|enum|annotation|value)\s+)*(class|interface|object|typealias)\s+(\w+)', t, re.M):
                ind, kind, name = m.groups()
                if not ind:
                    top = name; idx[name].add(pk + '.' + name)
                elif top and len(ind) <= 4:
                    idx[name].add(pk + '.' + top + '.' + name)
    return idx

idx = class_index()
imported = Counter()
for cls, v in factories().items():
    for s, fq in v['imports'].items(): imported[fq] += 1
M = dict(l.rstrip('\n').split('\t') for l in open(os.path.join(os.path.dirname(__file__), 'types.tsv')))
t = open(COMP).read()
cimports = dict((i.split('.')[-1], i) for i in re.findall(r'^import\s+([\w.]+);', t, re.M))
done = {}
for mini, real in sorted(M.items(), key=lambda kv: -len(kv[0])):
    simple = real.split('.')[-1]
    c = sorted(idx.get(simple, ()))
    if len(c) > 1:
        c2 = [x for x in c if imported[x]]
        c = c2 if len(c2) == 1 else ([max(c, key=lambda x: imported[x])] if c2 and Counter(imported[x] for x in c2).most_common(1)[0][1] == 1 and max(imported[x] for x in c) > 0 else c)
    if len(c) != 1: continue
    fq = c[0]
    n = 0
    if '.' in mini and not mini.startswith('app.'):
        t, n = re.subn(r'(?<![\w.])' + re.escape(mini) + r'(?![\w])(?!\.[a-z]\()', fq, t)
    else:
        s = mini.split('.')[-1]
        if cimports.get(s) == mini:
            t = re.sub(r'^import ' + re.escape(mini) + r';\n', '', t, flags=re.M)
            t, n = re.subn(r'(?<![\w.])' + re.escape(s) + r'(?![\w])(?!\.[a-z]\()', fq, t)
    if n: done[mini] = (fq, n)
open(COMP, 'w').write(t)
open(os.path.join(os.path.dirname(__file__), 'types-applied.tsv'), 'a').writelines('%s\t%s\t%d\n' % (k, v[0], v[1]) for k, v in sorted(done.items()))
print(len(done), 'of', len(M), 'types written')
