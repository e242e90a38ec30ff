"""For unjoined shorts whose value fills one named parameter of a joined consumer: the module
function named for that parameter (same words, plurals aside) with as many parameters. If a free
factory calls it, that factory is joined; if none calls it, its factory is written (writefactories
style, any module)."""
import re, os, sys
from consumers import consumers, A, methods, sites, mods
from modapply import access_forms
HERE = os.path.dirname(os.path.abspath(__file__))
SRC = os.path.join(HERE, '../../src/main/java'); DI = os.path.join(SRC, 'app/di')
GENERIC = {'get', 'api', 'apis', 'create', 'provide', 'provides', 'use', 'case', 'the', 'cache', 'repository', 'view', 'model'}
def words(n): return set(re.sub(r's$', '', w.lower()) for w in re.findall(r'[A-Z]?[a-z0-9]+', n)) - GENERIC
acc = access_forms()
called = set((c[0], c[1]) for m in methods for c in m['calls'])
used = set(A.values())
rows = []; written = []
for s in sorted(sites):
    if s in A: continue
    names = set(c[3] for c in consumers(s) if c[3])
    if len(names) != 1: continue
    pname = names.pop(); want = words(pname)
    if not want: continue
    ar = len(sites[s][0]['args'])
    fns = [(md, path, f) for md, lst in mods.items() for path, fl in lst for f in fl
           if words(f['name']) == want and len(f['params']) == ar and md in acc]
    if len(fns) != 1: continue
    md, path, f = fns[0]
    free = [mi for mi, m in enumerate(methods) if mi not in used and (md, f['name']) in [tuple(c) for c in m['calls']]]
    if len(free) == 1:
        used.add(free[0]); rows.append('%s\t%s\t%s\n' % (s, methods[free[0]]['cls'], methods[free[0]]['name'])); continue
    if (md, f['name']) in called or free: continue
    # write the factory
    t = open(os.path.join(SRC, path)).read()
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+)$', t, re.M))
    pk = re.search(r'^package\s+([\w.]+)', t, re.M).group(1)
    m = re.search(r'fun ' + f['name'] + r'\s*\(([^)]*)\)\s*:\s*([\w.<>, ?]+?)\s*(=|\{)', t)
    if not m: continue
    params = [(p.split(':')[0].strip().split()[-1], p.split(':')[1].split('=')[0].strip().replace('?', '')) for p in m.group(1).split(',') if ':' in p]
    ret = m.group(2).strip().replace('?', '')
    names_ = set(re.findall(r'[A-Z]\w*', ' '.join([x for _, x in params] + [ret])))
    imps = sorted(set(imports[n] for n in names_ if n in imports) | {'dagger.internal.Preconditions', 'javax.inject.Provider'})
    if pk != 'app.di': imps.append(pk + '.' + md)
    cls = re.sub(r'^(provide|create|get)', '', f['name']) + 'Provider'
    if os.path.exists(os.path.join(DI, cls + '.java')): cls = cls.replace('Provider', 'Factory')
    if os.path.exists(os.path.join(DI, cls + '.java')): continue
    jt = lambda x: {'Boolean': 'Boolean', 'Long': 'Long', 'Int': 'Integer', 'String': 'String', 'Unit': 'kotlin.Unit'}.get(x, x).replace('Int>', 'Integer>')
    src = 'package app.di;\n\n' + ''.join('import %s;\n' % i for i in sorted(set(imps))) + '\n'
    src += 'public final class %s implements Provider {\n' % cls
    src += '  public static %s provide(%s) {\n' % (jt(ret), ', '.join('%s %s' % (jt(x), n) for n, x in params))
    src += '    return Preconditions.checkNotNullFromProvides(%s.%s.%s(%s));\n' % (md, acc[md], f['name'], ', '.join(n for n, _ in params))
    src += '  }\n}\n'
    open(os.path.join(DI, cls + '.java'), 'w').write(src)
    written.append('app/di/%s.java' % cls); called.add((md, f['name']))
    rows.append('%s\t%s\tprovide\n' % (s, cls))
print(''.join(rows)); print('written:', written)
if os.environ.get('WRITE'):
    open(os.path.join(HERE, 'map.tsv'), 'a').writelines(rows)
    open(os.path.join(HERE, 'written.txt'), 'a').writelines(w + '\n' for w in written)
