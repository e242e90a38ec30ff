import re, json
from parse import factories
alph='0123456789abcdefghijklmnopqrstuvwxyz'
def bare(s): return re.sub(r'_+2$','',s.split('.')[-1]).rstrip('_')
def okey(s):
    b=bare(s); pk = s.split('.')[0] if '.' in s else ''
    if len(b)==1: return (pk, -1, alph.index(b))
    return (pk, alph.index(b[1]), alph.index(b[0]))
def module_of(fs, c, m):
    calls=[x for x in fs[c]['methods'] if x['name']==m][0]['calls']
    mod=[x for x in calls if x[0] not in ('DaggerProviders','b_2','Preconditions')]
    return mod[0][0] if mod else '?'
