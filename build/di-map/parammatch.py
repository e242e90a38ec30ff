"""For module calls still unjoined: the function of the module that takes the same parameter types
in the same order (all positions, or all but one with the return type's name alike), not already
called by another factory."""
import re, os
from collections import defaultdict
from parse import DI
from modules import modules
from modmatch import candidates, simple_t
from modapply import access_forms
STANDS_FOR = {'ParserModule': 'RepositoryFactory', 'CacheFactory2': 'CacheModule', 'CacheFactory': 'CacheModule', 'ConnectionModule': 'NetworkModule'}
res, used, allfns = candidates()
acc = access_forms(); mods = modules()
def st(x): return re.sub(r'<.*', '', simple_t(x))
props = defaultdict(list)
for r in res:
    md = STANDS_FOR.get(r['mod'], r['mod'])
    fns = [fn for path, lst in mods.get(md, []) for fn in lst if len(fn['params']) == r['n'] and not used.get((md, fn['name']))]
    scored = []
    for fn in fns:
        same = sum(1 for a, b in zip(r['params'], fn['params']) if st(a) == st(b))
        retlike = st(fn['ret']) == st(r['ret'])
        scored.append((same + (1 if retlike else 0), same, fn['name']))
    scored.sort(reverse=True)
    if not scored or r['n'] < 2: continue
    best = scored[0]
    if best[1] == r['n'] and (len(scored) == 1 or scored[1][0] < best[0]):
        props[(md, best[2])].append(r)
rows = []
for (md, fn), rs in props.items():
    if len(rs) != 1 or md not in acc: continue
    r = rs[0]
    p = os.path.join(DI, r['cls'] + '.java'); t = open(p).read()
    t2, n = re.subn(r'\b' + re.escape(r['mod']) + r'\.(INSTANCE|instance|Companion)\.' + re.escape(r['meth']) + r'\(', '%s.%s.%s(' % (md, acc[md], fn), t)
    if n:
        open(p, 'w').write(t2); rows.append('%s\t%s.%s\t%s.%s\n' % (r['cls'], r['mod'], r['meth'], md, fn))
open(os.path.join(os.path.dirname(__file__), 'module-calls.tsv'), 'a').writelines(rows)
print(len(rows), 'joined by parameter types'); print(''.join(rows))
