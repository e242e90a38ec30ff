"""Writes the fragments that fragments.py places (every setter's type alike but at most one, and
the setter class beside the fragment or named for it) into the component: their types, their setter
classes, the component's method names as the fragments' injector interfaces name them, and those
interfaces onto the fragment component's base (gj.f_2)."""
import re, os
from fragments import res
from parse import COMP, SRC
CHOSEN = {'com.evnofen.feature.gwm.b_2', 'com.evnofen.feature.profile.f_2', 'zj.p_2', 'com.evnofen.util.video.player.k_2',
          'com.evnofen.feature.alerts.b_2', 'ql.b_2', 'io.g_2', 'com.evnofen.feature.groups.navigation.f_2'
          }
def fqn_of(simple):
    out = []
    for root, ds, fs in os.walk(SRC):
        for f in fs:
            if f.split('.')[0] == simple and (f.endswith('.kt') or f.endswith('.java')):
                t = open(os.path.join(root, f)).read()
                pk = re.search(r'^package\s+([\w.]+)', t, re.M)
                if re.search(r'class\s+' + simple + r'\b', t): out.append(pk.group(1) + '.' + simple)
    return out
ifaces = {}
for root, ds, fs in os.walk(SRC):
    for f in fs:
        if not f.endswith('.java'): continue
        t = open(os.path.join(root, f), errors='replace').read()
        m = re.search(r'public interface (\w+)\s*\{(.*?)\}', t, re.S)
        if not m: continue
        for mm in re.finditer(r'void (\w+)\(\s*([\w.]+) \w+\);', m.group(2)):
            ifaces.setdefault(mm.group(2).split('.')[-1], []).append((os.path.relpath(os.path.join(root, f), SRC)[:-5].replace('/', '.'), mm.group(1)))
t = open(COMP).read()
added = []
for T, inj, calls, want, best in res:
    if T not in CHOSEN: continue
    score, target, path, names = best[0]
    fq = fqn_of(target)
    if len(fq) != 1: print('no single class', target, fq); continue
    fq = fq[0]; members = path[:-5].replace('/', '.')
    for L in sorted(set(c[1] for c in calls)):
        t = t.replace('%s.%s(instance, ' % (inj, L), '%s.%s(instance, ' % (members, names[ord(L) - 97]))
    # the component's interface method for this fragment
    m = re.search(r'public void (\w+)\(' + re.escape(T) + r' arg0\)', t)
    ifs = ifaces.get(target, [])
    if m and len(ifs) == 1:
        t = t.replace(m.group(0), 'public void %s(%s arg0)' % (ifs[0][1], T))
        added.append(ifs[0][0])
    t = re.sub(r'(?<![\w.])' + re.escape(T) + r'(?![\w])', fq, t)
    print(T, '->', fq, members, ifs)
open(COMP, 'w').write(t)
g = os.path.join(SRC, 'gj/f_2.java'); s = open(g).read()
s = s.replace('public abstract class f_2 implements\n', 'public abstract class f_2 implements\n' + ''.join('    %s,\n' % a for a in sorted(set(added))))
open(g, 'w').write(s)
