"""Joins zero-argument shorts by order: R8 named a module's factories in the order of their
original names, which the module functions here keep nearly alphabetical (RepositoryFactory's
parsers). Between two joined shorts of one module, the unjoined shorts take the unused factories of
that module whose function names fall between the two, when they are as many, in order."""
import re, os, json
from solve import build
from order import okey
methods, sites, cs = build()
A = {}
for l in open('map.tsv'):
    if l.startswith('#'): continue
    s, c, m = l.split()
    A[s] = [i for i, x in enumerate(methods) if x['cls'] == c and x['name'] == m][0]
used = set(A.values())
def fn_of(mi):
    calls = [x for x in methods[mi]['calls'] if x[0] not in ('Preconditions',)]
    return calls[-1] if calls else (None, None)
order = sorted(sites, key=okey)
MOD = os.environ.get('MOD', 'RepositoryFactory')
rows = []
anchors = [i for i, s in enumerate(order) if s in A and fn_of(A[s])[0] == MOD]
for a, b in zip(anchors, anchors[1:]):
    lo, hi = fn_of(A[order[a]])[1], fn_of(A[order[b]])[1]
    if lo >= hi: continue
    gap = [order[i] for i in range(a + 1, b) if order[i] not in A]
    if not gap or any(order[i] in A for i in range(a + 1, b)): continue
    free = sorted((fn_of(mi)[1], mi) for mi in range(len(methods)) if mi not in used and fn_of(mi)[0] == MOD and lo < fn_of(mi)[1] < hi)
    if len(free) != len(gap): continue
    if any(len(sites[s][0]['args']) != len(methods[mi]['params']) for s, (n, mi) in zip(gap, free)): continue
    for s, (n, mi) in zip(gap, free):
        rows.append('%s\t%s\t%s\n' % (s, methods[mi]['cls'], methods[mi]['name']))
print(len(rows)); print(''.join(rows))
if os.environ.get('WRITE'):
    old = [l for l in open('map.tsv') if not l.startswith('#')]
    open('map.tsv', 'w').writelines(['# short\tclass\tmethod\n'] + sorted(set(old) | set(rows)))
