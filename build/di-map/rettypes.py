"""An API type that ApiFactory returns but that no file defines is the interface its built class
implements: every app/di import of it is joined to that interface (its uses renamed where the names
differ, unless the file already has another class of that name)."""
import re, os
SRC = os.path.join(os.path.dirname(__file__), '../../src/main/java')
DI = os.path.join(SRC, 'app/di')
exist = {}
for root, ds, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.kt') or f.endswith('.java'):
            exist[os.path.relpath(os.path.join(root, f), SRC).rsplit('.', 1)[0].replace('/', '.')] = os.path.join(root, f)
joins = {}
MODS = os.environ.get('MODS', 'ApiFactory.kt').split(',')
for a in [open(os.path.join(DI, x)).read() for x in MODS]:
  imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+)$', a, re.M))
  for m in re.finditer(r'fun (\w+)\(([^)]*)\)\s*:\s*([\w.]+)\s*=\s*(\w+)\(', a):
      fn, params, ret, impl = m.groups()
      rfq = imports.get(ret); ifq = imports.get(impl)
      if not rfq or rfq in exist or ifq not in exist: continue
      t = open(exist[ifq]).read()
      h = re.search(r'class ' + impl + r'\b[^{]*?\)\s*:\s*([\w.]+)', t, re.S)
      if not h: continue
      sup = h.group(1)
      imp = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+)', t, re.M))
      pk = re.search(r'^package\s+([\w.]+)', t, re.M).group(1)
      sfq = imp.get(sup, pk + '.' + sup)
      if sfq not in exist: continue
      if rfq in joins and joins[rfq] != sfq: joins[rfq] = None; continue
      joins[rfq] = sfq
rows = []
for old, new in joins.items():
    if not new: continue
    os_, ns = old.split('.')[-1], new.split('.')[-1]
    for f in os.listdir(DI):
        p = os.path.join(DI, f)
        if not (f.endswith('.kt') or f.endswith('.java')): continue
        t = open(p).read(); semi = ';' if f.endswith('.java') else ''
        line = 'import %s%s\n' % (old, semi)
        if line not in t: continue
        fimp = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+);?$', t, re.M))
        if os_ != ns and ns in fimp and fimp[ns] != new: continue
        t = t.replace(line, '' if fimp.get(ns) == new else 'import %s%s\n' % (new, semi))
        if os_ != ns: t = re.sub(r'(?<![\w.])' + os_ + r'\b', ns, t)
        open(p, 'w').write(t); rows.append('%s\t%s\t%s\n' % (f, old, new))
open(os.path.join(os.path.dirname(__file__), 'api-classes.tsv'), 'a').writelines(rows)
print(len(rows)); print(''.join(sorted(set(r.split('\t', 1)[1] for r in rows))))
