"""Applies map.tsv to DaggerAppComponent: each joined short factory's import and calls take the
descriptive class and its method. Shorts not in the table stay as they are."""
import re, os
from parse import COMP
HILT = {'kq.c_2': ('dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory', 'provideContext'),
        'kq.b_2': ('dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory', 'provideApplication')}
rows = {}
for l in open(os.path.join(os.path.dirname(__file__), 'map.tsv')):
    if l.startswith('#') or not l.strip(): continue
    s, c, m = l.split()[:3]
    rows[s] = ('app.di.' + c, m)
rows.update(HILT)
t = open(COMP).read()
added = set()
for s, (fq, m) in sorted(rows.items(), key=lambda kv: -len(kv[0])):
    simple = fq.split('.')[-1]
    if '.' in s:
        pat = r'(?<![\w.])' + re.escape(s) + r'\.a\('
    else:
        pat = r'(?<![\w.])' + re.escape(s) + r'\.a\('
        t = re.sub(r'^import app\.di\.' + re.escape(s) + r';\n', '', t, flags=re.M)
    t, n = re.subn(pat, simple + '.' + m + '(', t)
    if n and fq not in added:
        added.add(fq)
imports = ''.join('import %s;\n' % fq for fq in sorted(added) if ('import %s;' % fq) not in t)
t = t.replace('import javax.inject.Provider;\n', 'import javax.inject.Provider;\n\n' + imports, 1)
open(COMP, 'w').write(t)
print('joined', len(added))
