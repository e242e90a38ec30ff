"""For each unjoined short: the helper method that returns its call, and where that helper's value
goes (the joined consumer, its module function, and that function's parameter name there)."""
import re, subprocess, os
from solve import build
from modules import modules, kt_functions
orig = subprocess.run(['git', 'show', 'fd5c24b:src/main/java/com/jalromex/popjam/DaggerAppComponent.java'], capture_output=True, text=True, cwd=os.path.dirname(os.path.abspath(__file__))).stdout
methods, sites, cs = build()
A = {}
for l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'map.tsv')):
    if l.startswith('#'): continue
    s, c, m = l.split()[:3]
    A[s] = [i for i, x in enumerate(methods) if x['cls'] == c and x['name'] == m][0]
mods = modules()
def module_fn(mi):
    calls = [x for x in methods[mi]['calls'] if x[0] != 'Preconditions']
    if not calls: return None
    md, fn = calls[-1]
    for path, fns in mods.get(md, []):
        for f in fns:
            if f['name'] == fn: return (md, f)
    return None
def param_names(md, fname):
    for path, fns in mods.get(md, []):
        t = open(os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../src/main/java', path)).read()
        m = re.search(r'fun ' + fname + r'\s*\(([^)]*)\)', t)
        if m: return [p.split(':')[0].strip().split()[-1] for p in m.group(1).split(',') if ':' in p]
    return []
def consumers(s):
    out = []
    for hm in re.finditer(r'private \S+ (provide\w+)\(\) \{\s*return ' + re.escape(s) + r'\.a\(', orig):
        helper = hm.group(1)
        for cm in re.finditer(r'((?:[a-z]{1,2}\.)?[a-z]+[0-9]*_2|a5|aa|if__2)\.a\(([^;]*?)\);', orig):
            args = [a.strip() for a in re.split(r',(?![^()]*\))', cm.group(2))]
            for k, a in enumerate(args):
                if a in (helper + '()', 'singletonCImpl.' + helper + '()'):
                    c = cm.group(1)
                    if c in A:
                        mf = module_fn(A[c])
                        names = param_names(mf[0], mf[1]['name']) if mf else []
                        out.append((c, methods[A[c]]['cls'], mf[1]['name'] if mf else None, names[k] if k < len(names) else None))
                    else:
                        out.append((c, None, None, None))
    return out
if __name__ == '__main__':
    for s in sorted(sites):
        if s in A: continue
        print(s, len(sites[s][0]['args']), consumers(s)[:3])
