"""For unjoined API shorts: the ApiFactory function named for the consumer's parameter (e.g.
'getUserLevelsApi' -> createUserLevelsApi), and the one free factory of that shape whose return type
is that function's or the parameter's; the factory's call is joined to that function."""
import re, os
from consumers import consumers, A, methods, sites, mods, param_names
from modules import kt_functions
from solve import tstr
DI = os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../src/main/java/app/di')
GENERIC = {'get', 'api', 'apis', 'create', 'provide', 'use', 'case', 'the'}
def words(n): return set(w.lower() for w in re.findall(r'[A-Z]?[a-z0-9]+', n)) - GENERIC
api = [f for path, fns in mods['ApiFactory'] for f in fns]
called = set()
for m in methods:
    for c in m['calls']:
        if c[0] == 'ApiFactory': called.add(c[1])
used = set(A.values())
rows = []
for s in sorted(sites):
    if s in A: continue
    cons = [c for c in consumers(s) if c[3]]
    names = set(c[3] for c in cons)
    if len(names) != 1: continue
    pname = names.pop(); want = words(pname)
    fns = [f for f in api if words(f['name']) == want and f['name'] not in called and len(f['params']) == len(sites[s][0]['args'])]
    if len(fns) != 1: continue
    fn = fns[0]; ret = re.sub(r'<.*', '', fn['ret']).split('.')[-1]
    cands = [mi for mi, m in enumerate(methods) if mi not in used and len(m['params']) == len(fn['params'])
             and re.sub(r'<.*', '', tstr(m['ret'])) == ret and any(c[0] == 'ApiFactory' for c in m['calls'])]
    if len(cands) != 1: continue
    mi = cands[0]; m = methods[mi]
    old = [c[1] for c in m['calls'] if c[0] == 'ApiFactory'][0]
    p = os.path.join(DI, m['cls'] + '.java'); t = open(p).read()
    t = re.sub(r'ApiFactory\.INSTANCE\.' + old + r'\(', 'ApiFactory.INSTANCE.' + fn['name'] + '(', t)
    t = re.sub(r'\b' + old + r'\b', fn['name'], t)
    open(p, 'w').write(t)
    used.add(mi); called.add(fn['name'])
    rows.append('%s\t%s\t%s\n' % (s, m['cls'], m['name']))
    open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'module-calls.tsv'), 'a').write('%s\tApiFactory.%s\tApiFactory.%s\n' % (m['cls'], old, fn['name']))
open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'map.tsv'), 'a').writelines(rows)
print(''.join(rows))
