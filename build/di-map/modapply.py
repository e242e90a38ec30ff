"""Rewrites app/di's Java factories: each module call takes the module's Java access form (an
object's INSTANCE, a companion's Companion), and a call of a method that its module lacks goes to
the one module function that provides the same type (modmatch.py), unless another factory already
calls that function by name."""
import re, os
from collections import Counter
from parse import DI, SRC
from modules import modules
from modmatch import candidates

def access_forms():
    acc = {}
    for mod, lst in modules().items():
        t = open(os.path.join(SRC, lst[0][0])).read()
        if re.search(r'^(?:@\w+(?:\([^)]*\))?\s*)*(?:internal\s+)?object\s+' + mod + r'\b', t, re.M): acc[mod] = 'INSTANCE'
        elif re.search(r'companion object', t): acc[mod] = 'Companion'
    return acc

res, used, allfns = candidates()
acc = access_forms()
taken = Counter()
for r in res:
    if len(set(r['cands'])) == 1: taken[r['cands'][0]] += 1
joined = 0; table = []
for r in res:
    c = sorted(set(r['cands']))
    if len(c) != 1: continue
    md, fn = c[0]
    if used.get((md, fn)) or taken[(md, fn)] > 1 or md not in acc: continue
    p = os.path.join(DI, r['cls'] + '.java'); t = open(p).read()
    t2, n = re.subn(r'\b' + re.escape(r['mod']) + r'\.(INSTANCE|instance|Companion)\.' + re.escape(r['meth']) + r'\(',
                    '%s.%s.%s(' % (md, acc[md], fn), t)
    if n:
        open(p, 'w').write(t2); joined += 1
        table.append('%s\t%s.%s\t%s.%s\n' % (r['cls'], r['mod'], r['meth'], md, fn))
# access forms of calls whose method exists
fixed = 0
for f in os.listdir(DI):
    if not f.endswith('.java'): continue
    p = os.path.join(DI, f); t = open(p).read()
    def sub(m):
        global fixed
        mod, a = m.group(1), m.group(2)
        if mod in acc and a != acc[mod]:
            fixed += 1; return '%s.%s.' % (mod, acc[mod])
        return m.group(0)
    t2 = re.sub(r'\b([A-Z]\w+)\.(INSTANCE|instance|Companion)\.', sub, t)
    if t2 != t: open(p, 'w').write(t2)
open(os.path.join(os.path.dirname(__file__), 'module-calls.tsv'), 'a').writelines(table)
print('joined', joined, 'access forms mended', fixed)
