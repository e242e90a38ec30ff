"""Joins the component's minified fragment types and their members injectors: a fragment is the
class whose setter class (anywhere in the tree) has as many setters, of the types the component
passes in the same order (under types.tsv), better than any other."""
import re, os
from parse import members, SRC, COMP
from comp import component, expr_type
M = dict(l.rstrip('\n').split('\t') for l in open(os.path.join(os.path.dirname(__file__), 'types.tsv')))
t0, classes, scopes, imports = component()
mem = members()
res = []
for m in re.finditer(r'private ([\w.]+) injectFragment\(\1 instance\) \{(.*?)return instance;', classes['FragmentCImpl'], re.S):
    T = m.group(1)
    calls = []
    for s in re.finditer(r'([\w.]+_2)\.([a-z])\(instance, ', m.group(2)):
        j = s.end(); d = 1
        while d:
            ch = m.group(2)[j]; d += (ch == '(') - (ch == ')'); j += 1
        calls.append((s.group(1), s.group(2), expr_type(m.group(2)[s.end():j-1], 'FragmentCImpl', scopes, None)))
    calls.sort(key=lambda c: c[1])
    inj = calls[0][0]
    want = [M.get(re.sub(r'<.*', '', c[2]), c[2]).split('.')[-1] for c in calls]
    best = []
    for target, lst in mem.items():
        for path, types, imps, names in lst:
            if len(types) != len(calls): continue
            score = sum(1 for w, tt in zip(want, types) if w == re.sub(r'<.*', '', tt).split('.')[-1])
            best.append((score, target, path, names))
    best.sort(key=lambda b: -b[0])
    res.append((T, inj, calls, want, best[:3]))
if __name__ == '__main__':
    for T, inj, calls, want, best in res:
        print(T, inj, len(calls), want, [(b[0], b[1], b[2]) for b in best])
