"""For module calls still unjoined: the one function of the named module (or of the module that
stands for it) whose name has the same stem and that takes as many arguments."""
import re, os
from collections import Counter
from parse import DI
from modules import modules
from modmatch import candidates
from modapply import access_forms
STANDS_FOR = {'ParserModule': 'RepositoryFactory', 'CacheFactory2': 'CacheModule', 'CacheFactory': 'CacheModule', 'ConnectionModule': 'NetworkModule'}
def stem(n):
    n = re.sub(r'^(provides?|create|get|make|build)', '', n)
    return re.sub(r'(Feature|ViewModel|Api|UseCase|UseCases|Repository|Parser|Impl|Cache|Handler)$', '', n).lower()
res, used, allfns = candidates()
acc = access_forms()
mods = modules()
rows = []
for r in res:
    md = STANDS_FOR.get(r['mod'], r['mod'])
    fns = [fn for path, lst in mods.get(md, []) for fn in lst]
    c = [fn for fn in fns if stem(fn['name']) == stem(r['meth']) and len(fn['params']) == r['n']]
    if len(c) != 1 or used.get((md, c[0]['name'])) or md not in acc: continue
    p = os.path.join(DI, r['cls'] + '.java'); t = open(p).read()
    t2, n = re.subn(r'\b' + re.escape(r['mod']) + r'\.(INSTANCE|instance|Companion)\.' + re.escape(r['meth']) + r'\(',
                    '%s.%s.%s(' % (md, acc[md], c[0]['name']), t)
    if n:
        open(p, 'w').write(t2)
        rows.append('%s\t%s.%s\t%s.%s\n' % (r['cls'], r['mod'], r['meth'], md, c[0]['name']))
open(os.path.join(os.path.dirname(__file__), 'module-calls.tsv'), 'a').writelines(rows)
print(len(rows), 'joined by name'); print(''.join(rows))
