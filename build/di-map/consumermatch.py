"""Joins an unjoined short to the free factory whose module function is named for the parameter
that the short's value fills in its joined consumer (e.g. 'avatarCache' -> CacheModule.avatarCache),
when exactly one free factory of that arity fits."""
import re, os
from consumers import consumers, A, methods, sites, module_fn
GENERIC = {'get', 'api', 'apis', 'cache', 'use', 'case', 'create', 'provide', 'provides', 'repository', 'the', 'cases'}
def words(n):
    return set(w.lower() for w in re.findall(r'[A-Z]?[a-z0-9]+', n)) - GENERIC
used = set(A.values())
rows = []
for s in sorted(sites):
    if s in A: continue
    names = set(c[3] for c in consumers(s) if c[3])
    if len(names) != 1: continue
    want = words(names.pop())
    if not want: continue
    ar = len(sites[s][0]['args'])
    cands = []
    for mi, m in enumerate(methods):
        if mi in used or len(m['params']) != ar: continue
        calls = [x for x in m['calls'] if x[0] != 'Preconditions']
        if not calls: continue
        have = words(calls[-1][1])
        if want <= have or (len(want & have) >= max(1, len(want) - 0) and have <= want | {'toggle', 'identifier', 'store'}):
            cands.append(mi)
    if len(cands) == 1:
        mi = cands[0]; used.add(mi)
        rows.append('%s\t%s\t%s\n' % (s, methods[mi]['cls'], methods[mi]['name']))
print(''.join(rows))
if os.environ.get('WRITE'):
    open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'map.tsv'), 'a').writelines(rows)
