"""Joins the component's short-named members injectors (com.evnofen.feature.splash.i_2 ...) to the
static field setters that stand in the tree under descriptive names (SplashActivityMembers ...):
the injector of a target class is the one setter class whose setters take that class, as many as
the component calls; its setters a, b, c ... are that class's setters in their written order."""
import re, os
from collections import defaultdict
from parse import members, COMP
from comp import calls
out, scopes, imports = calls()
mem = members()
by = defaultdict(set)
for c in out:
    if c['kind'] == 'setter': by[(c['injector'], c['target'])].add(c['setter'])
shared = defaultdict(set)
for inj, target in by: shared[inj].add(target)
t = open(COMP).read()
rows = []
for (inj, target), letters in sorted(by.items()):
    if len(shared[inj]) > 1: continue
    cands = [l for l in mem.get(target, []) if len(l[1]) == len(letters)]
    if len(cands) != 1: continue
    path, types, imps, names = cands[0]
    fq = path[:-5].replace('/', '.')
    for L in sorted(letters):
        new = '%s.%s(instance, ' % (fq, names[ord(L) - 97])
        t, n = re.subn(re.escape(inj) + r'\.' + L + r'\(instance, ', new, t)
        rows.append('%s.%s\t%s.%s\t%d\n' % (inj, L, fq, names[ord(L) - 97], n))
open(COMP, 'w').write(t)
open(os.path.join(os.path.dirname(__file__), 'members.tsv'), 'w').writelines(['# short setter\tsetter\tcalls\n'] + rows)
print(len(rows), 'setters joined')
