"""Parses DaggerAppComponent: each factory call site (short name), its argument types and expected type."""
import re, os, json
from parse import COMP, split_top, strip_comments

def body_of(t, start):
    i = t.index('{', start); d = 0
    for j in range(i, len(t)):
        if t[j] == '{': d += 1
        elif t[j] == '}':
            d -= 1
            if d == 0: return t[i+1:j]

def component():
    # the first commit's component, so the table can be made again after it has been applied
    import subprocess
    raw = subprocess.run(['git', 'show', 'fd5c24b:src/main/java/com/jalromex/popjam/DaggerAppComponent.java'],
                         capture_output=True, text=True, check=True, cwd=os.path.dirname(os.path.abspath(__file__))).stdout
    t = strip_comments(raw)
    imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import\s+([\w.]+);', t, re.M))
    classes = {}
    for m in re.finditer(r'private static final class (\w+CImpl) extends', t):
        classes[m.group(1)] = body_of(t, m.start())
    # scopes: fields and methods per class (SwitchingProvider bodies are included in their class)
    scopes = {}
    for cn, b in classes.items():
        fields = dict((n, ty) for ty, n in re.findall(r'private Provider<(.+?)> (\w+);', b))
        meths = {}
        for ty, n in re.findall(r'(?:private|public) ([\w.<>,\s]+?) (\w+)\(\) \{', b):
            meths[n] = re.sub(r'\s+', '', ty)
        ids = dict((int(i), f) for f, i in re.findall(r'this\.(\w+) = DoubleCheck\.provider\(new SwitchingProvider<>\([^)]*?, (\d+)\)\)', b))
        for f1, f2, i in re.findall(r'this\.(\w+) = DoubleCheck\.provider\(\(Provider\) \(this\.(\w+) = new SwitchingProvider<>\([^)]*?, (\d+)\)\)\)', b):
            ids[int(i)] = f1  # cached view
        scopes[cn] = dict(fields=fields, meths=meths, ids=ids)
    return t, classes, scopes, imports

CALL = re.compile(r'\b((?:[a-z]{1,2}\.)?[a-z]+[0-9]*_2|a5|aa|if__2)\.a\(')

def expr_type(e, cn, scopes, shortret):
    e = e.strip()
    m = re.match(r'^\(([\w.<>]+)\)\s*(.*)$', e)
    if m and not e.startswith('(('): return m.group(1)
    m = re.match(r'^(?:singletonCImpl\.|activityCImpl\.|fragmentCImpl\.)?(\w+)\.get\(\)$', e)
    if m:
        sc = 'SingletonCImpl' if e.startswith('singletonCImpl') else ('ActivityCImpl' if e.startswith('activityCImpl') else ('FragmentCImpl' if e.startswith('fragmentCImpl') else cn))
        return scopes[sc]['fields'].get(m.group(1), '?field')
    m = re.match(r'^(?:(singletonCImpl|activityCImpl|fragmentCImpl)\.)?(\w+)\(\)$', e)
    if m:
        sc = {'singletonCImpl': 'SingletonCImpl', 'activityCImpl': 'ActivityCImpl', 'fragmentCImpl': 'FragmentCImpl'}.get(m.group(1), cn)
        return scopes[sc]['meths'].get(m.group(2), '?meth:' + m.group(2))
    if e.startswith('kq.c_2.a('): return 'Context'
    if e.startswith('kq.b_2.a('): return 'Application'
    m = re.match(r'^new ([\w.]+)\(\)$', e)
    if m: return m.group(1)
    m = CALL.match(e)
    if m: return 'RET(' + m.group(1) + ')'
    if e in ('activity',): return 'Activity'
    if e in ('fragment',): return 'Fragment'
    if e in ('view',): return 'View'
    return '?' + e[:40]

def calls():
    t, classes, scopes, imports = component()
    out = []
    for cn, b in classes.items():
        # method bodies: private T name() { ... } and switch cases
        for m in re.finditer(r'(?:private|public) ([\w.<>,\s]+?) (\w+)\(\) \{', b):
            ret = re.sub(r'\s+', '', m.group(1))
            if ret == 'T': continue
            body = body_of(b, m.start())
            scan(body, cn, scopes, ret, out, ctx=cn + '.' + m.group(2))
        sp = re.search(r'class SwitchingProvider', b)
        if sp:
            sb = body_of(b, sp.start())
            for cm in re.finditer(r'case (\d+):(.*?)(?=case \d+:|default:)', sb, re.S):
                i = int(cm.group(1)); field = scopes[cn]['ids'].get(i)
                ret = scopes[cn]['fields'].get(field, '?') if field else '?'
                scan(cm.group(2), cn, scopes, ret, out, ctx='%s.case%d' % (cn, i))
        # injection setters: X.y(instance, expr)
        for im in re.finditer(r'private (\w+) (inject\w+2)\(\w+ instance\) \{(.*?)return instance;', b, re.S):
            for s in re.finditer(r'([\w.]+_2)\.([a-z])\(instance, ', im.group(3)):
                start = s.end()
                # find the full argument
                d, j = 1, start
                while d:
                    if im.group(3)[j] == '(': d += 1
                    elif im.group(3)[j] == ')': d -= 1
                    j += 1
                arg = im.group(3)[start:j-1]
                scan('x(' + arg + ')', cn, scopes, None, out, ctx=cn + '.' + im.group(2))
                out.append(dict(kind='setter', injector=s.group(1), setter=s.group(2), target=im.group(1),
                                arg=expr_type(arg, cn, scopes, None), ctx=cn + '.' + im.group(2)))
    return out, scopes, imports

def scan(body, cn, scopes, ret, out, ctx):
    for m in CALL.finditer(body):
        start = m.end(); d, j = 1, start
        while d:
            if body[j] == '(': d += 1
            elif body[j] == ')': d -= 1
            j += 1
        args = split_top(body[start:j-1])
        # expected type: if the call is the returned expression
        pre = body[:m.start()].rstrip()
        exp = ret if re.search(r'return(\s*\(T\))?$', pre) else None
        out.append(dict(kind='call', short=m.group(1), args=[expr_type(a, cn, scopes, None) for a in args], ret=exp, ctx=ctx))

if __name__ == '__main__':
    out, scopes, imports = calls()
    json.dump(out, open(os.path.join(os.path.dirname(__file__), 'calls.json'), 'w'), indent=1)
    cs = [c for c in out if c['kind'] == 'call']
    print(len(cs), 'calls', len(set(c['short'] for c in cs)), 'shorts', len([c for c in out if c['kind']=='setter']), 'setters')
    unk = [a for c in cs for a in c['args'] if a.startswith('?')]
    print('unknown args', len(unk), sorted(set(unk))[:30])
    print('no ret', len(set(c['short'] for c in cs) - set(c['short'] for c in cs if c['ret'])))
