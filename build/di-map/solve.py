"""Joins DaggerAppComponent's short-named factories to app/di's descriptive ones.

Each short is matched to the static method that has its arity and whose parameter and return types
fit the component's (minified) types under one consistent type map; the map is learnt as matches
are made. Writes map.tsv: short, descriptive class, method, and the evidence count."""
import re, os, json, sys
from collections import defaultdict, Counter
from parse import factories, split_top, SRC
from comp import calls

MINI = re.compile(r'^([\w.]*\.)?([a-z]+[0-9]*_2|a5|aa|if__2)(\.[a-z]+[0-9]*_2)*$')

def ptype(s):
    s = s.strip()
    m = re.match(r'^([\w.$]+)(?:<(.*)>)?(\[\])?$', s)
    if not m: return (s, ())
    args = tuple(ptype(a) for a in split_top(m.group(2))) if m.group(2) else ()
    return (m.group(1), args)

def tstr(t): return simple(t[0]) + ('<' + ','.join(tstr(a) for a in t[1]) + '>' if t[1] else '')

def is_mini(h): return bool(MINI.match(h)) and not h[0].isupper()

def simple(h): return h.split('.')[-1]

ALIASES = {'Lazy': 'Lazy'}

def build():
    fs = factories()
    cs, scopes, cimports = calls()
    def qual_c(t):  # qualify component simple minified names via its imports
        h, a = t
        if '.' not in h and h in cimports and is_mini(h): h = cimports[h]
        return (h, tuple(qual_c(x) for x in a))
    methods = []
    for cls, v in fs.items():
        for m in v['methods']:
            def qual_f(t, imp=v['imports']):
                h, a = t
                if '.' not in h and is_mini(h) and h in imp: h = imp[h]
                elif '.' not in h and h in imp: h = imp[h].split('.')[-1] if not is_mini(imp[h].split('.')[-1]) else imp[h]
                return (h, tuple(qual_f(x) for x in a))
            mod = [x[0] for x in m['calls'] if x[0] not in ('DaggerProviders', 'b_2', 'Preconditions')]
            methods.append(dict(module=mod[0] if mod else '?', cls=cls, name=m['name'], ret=qual_f(ptype(m['ret'])), params=[qual_f(ptype(p)) for p in m['params']], calls=m['calls']))
    sites = defaultdict(list)
    for c in cs:
        if c['kind'] != 'call': continue
        sites[c['short']].append(dict(args=[qual_c(ptype(a)) if not a.startswith('RET(') else ('RET', (a[4:-1],)) for a in c['args']],
                                      ret=qual_c(ptype(c['ret'])) if c['ret'] and not c['ret'].startswith('?') else None, ctx=c['ctx']))
    return methods, sites, cs

def solve(methods, sites, M=None, fixed=None, strict=True, hint=None):
    hint = hint or (lambda s, A: None)
    M = dict(M or {})      # minified head -> real simple head
    A = dict(fixed or {})  # short -> method index
    used = set(A.values())
    def unify(ct, ft, M2, strict):
        """ct: component type, ft: factory type. returns score or None (conflict)."""
        ch, ca = ct; fh, fa = ft
        if ch == 'RET':
            s = ca[0]
            if s in A:
                return unify(methods[A[s]]['ret'], ft, M2, strict)
            return 0
        sc = 0
        if is_mini(ch):
            cur = M2.get(ch)
            if cur is None:
                if is_mini(fh): M2[ch] = fh
                else: M2[ch] = simple(fh)
                sc += 0
            elif cur == (fh if is_mini(fh) else simple(fh)): sc += 2
            elif strict: return None
            else: sc -= 4
        else:
            if simple(ch) != simple(fh):
                if strict: return None
                sc -= 3
            else: sc += 1
        if len(ca) != len(fa):
            if ca and fa: return None
        for x, y in zip(ca, fa):
            r = unify(x, y, M2, strict)
            if r is None: return None
            sc += r
        return sc
    def fit(s, mi):
        m = methods[mi]; tot = 0; M2 = dict(M)
        for site in sites[s]:
            if len(site['args']) != len(m['params']): return None, None
            for ct, ft in zip(site['args'], m['params']):
                r = unify(ct, ft, M2, strict)
                if r is None: return None, None
                tot += r
            if site['ret'] is not None:
                r = unify(site['ret'], m['ret'], M2, strict)
                if r is None: return None, None
                tot += r
        # uses of this short's result as another call's argument
        for s2, sl in sites.items():
            if s2 not in A: continue
            for site in sl:
                for ct, ft in zip(site['args'], methods[A[s2]]['params']):
                    if ct == ('RET', (s,)):
                        r = 4 if tstr(m['ret']) == tstr(ft) else (1 if simple(m['ret'][0]) == simple(ft[0]) and not strict else (None if strict else -3))
                        if r is None: return None, None
                        tot += r
        return tot, M2
    # learn the type map from the joins given
    for s0, mi0 in list(A.items()):
        if s0 not in sites: continue
        for site in sites[s0]:
            pairs = list(zip(site['args'], methods[mi0]['params'])) + ([(site['ret'], methods[mi0]['ret'])] if site['ret'] else [])
            for ct, ft in pairs:
                M2 = dict(M)
                if unify(ct, ft, M2, False) is not None:
                    for k, v in M2.items(): M.setdefault(k, v)
    changed = True
    while changed:
        changed = False
        cand = {}
        for s in sites:
            if s in A: continue
            lst = []
            ar = len(sites[s][0]['args'])
            hs = hint(s, A)
            for mi in range(len(methods)):
                if mi in used or len(methods[mi]['params']) != ar: continue
                if hs is not None and methods[mi]['module'] not in hs: continue
                sc, M2 = fit(s, mi)
                if sc is not None: lst.append((sc, mi, M2))
            cand[s] = sorted(lst, key=lambda x: -x[0])
        # unique candidates first
        taken = Counter(x[1] for lst in cand.values() if len(lst) == 1 for x in lst)
        for s, lst in sorted(cand.items(), key=lambda kv: len(kv[1])):
            if s in A: continue
            lst = [x for x in lst if x[1] not in used]
            if len(lst) == 1 or (len(lst) > 1 and lst[0][0] >= 4 and lst[0][0] > lst[1][0] + 3):
                sc, mi, M2 = lst[0]
                if taken[mi] > 1: continue
                sc2, M3 = fit(s, mi)
                if sc2 is None: continue
                A[s] = mi; used.add(mi); M.update(M3); changed = True
    return A, M, cand

def seeds(cs):
    from parse import members
    mem = members(); votes = defaultdict(Counter); rets = {}
    for c in cs:
        if c['kind'] != 'setter': continue
        lst = mem.get(c['target'])
        if not lst: continue
        idx = ord(c['setter']) - 97
        cands = [l for l in lst if len(l[1]) > idx]
        if len(cands) != 1: continue
        real = ptype(cands[0][1][idx])
        a = c['arg']
        if a.startswith('RET('):
            rets[a[4:-1]] = real
            continue
        ct = ptype(a)
        def walk(x, y):
            if is_mini(x[0]): votes[x[0]][simple(y[0]) if not is_mini(y[0]) else y[0]] += 1
            for p, q in zip(x[1], y[1]): walk(p, q)
        walk(ct, real)
    M0 = {}
    for k, v in votes.items():
        (best, n), = v.most_common(1)
        if n == sum(v.values()): M0[k] = best
        else: print('seed conflict', k, dict(v))
    return M0, rets

if __name__ == '__main__':
    methods, sites, cs = build()
    M0, R0 = seeds(cs)
    print('seeds', len(M0), len(R0))
    for s, t in R0.items(): sites[s].append(dict(args=sites[s][0]['args'], ret=t, ctx='setter'))
    from order import okey
    order = sorted(sites, key=okey)
    def hint(s, A):
        i = order.index(s); lo = hi = None
        for j in range(i - 1, -1, -1):
            if order[j] in A: lo = methods[A[order[j]]]['module']; break
            if okey(order[j])[0] != okey(s)[0]: break
        for j in range(i + 1, len(order)):
            if order[j] in A: hi = methods[A[order[j]]]['module']; break
            if okey(order[j])[0] != okey(s)[0]: break
        if lo and hi and lo == hi: return {lo}
        return None
    A0 = {}
    path0 = os.path.join(os.path.dirname(__file__), 'map.tsv')
    if os.path.exists(path0):
        for l in open(path0):
            if l.startswith('#'): continue
            s0, c0, m0 = l.split()[:3]
            A0[s0] = [i for i, x in enumerate(methods) if x['cls'] == c0 and x['name'] == m0][0]
    A, M, cand = solve(methods, sites, M0, fixed=A0, hint=hint)
    print('strict', len(A))
    A, M, cand = solve(methods, sites, M, A, strict=False, hint=hint)
    print('assigned', len(A), 'of', len(sites), 'types', len(M))
    path = os.path.join(os.path.dirname(__file__), 'map.tsv')
    old = [l for l in open(path) if not l.startswith('#')] if os.path.exists(path) else []
    new = ['%s\t%s\t%s\n' % (s, methods[A[s]]['cls'], methods[A[s]]['name']) for s in sorted(sites) if s in A]
    with open(path, 'w') as f:
        f.write('# short\tclass\tmethod\n')
        f.writelines(sorted(set(old) | set(new)))
    with open(os.path.join(os.path.dirname(__file__), 'types.tsv'), 'w') as f:
        for k in sorted(M): f.write('%s\t%s\n' % (k, M[k]))
    un = [s for s in sites if s not in A]
    print('unassigned', len(un))
    for s in un[:15]:
        print(s, sites[s][0]['args'], sites[s][0]['ret'], [(x[0], methods[x[1]]['cls']) for x in cand.get(s, [])[:4]])
