"""Writes the app/di factory that the component names but app/di lacks, for an ApiFactory function
that no factory calls and that the consumer's parameter names: a Java class with one static
provide(...) forwarding to the function, typed as the function is."""
import re, os, sys
DI = os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../src/main/java/app/di')
a = open(os.path.join(DI, 'ApiFactory.kt')).read()
imports = dict((i.split('.')[-1], i) for i in re.findall(r'^import ([\w.]+)$', a, re.M))
imports.setdefault('Connection', 'app.network2.Connection')
def write(cls, fn):
    m = re.search(r'fun ' + fn + r'\(([^)]*)\)\s*:\s*([\w.<>, ]+?)\s*=', a)
    params = [(p.split(':')[0].strip(), p.split(':')[1].strip()) for p in m.group(1).split(',') if ':' in p]
    ret = m.group(2).strip()
    names = set(re.findall(r'[A-Z]\w*', ' '.join([t for _, t in params] + [ret])))
    imps = sorted(set(imports[n] for n in names if n in imports) | {'dagger.internal.Preconditions', 'javax.inject.Provider'})
    src = 'package app.di;\n\n' + ''.join('import %s;\n' % i for i in imps) + '\n'
    src += 'public final class %s implements Provider {\n' % cls
    src += '  public static %s provide(%s) {\n' % (ret, ', '.join('%s %s' % (t, n) for n, t in params))
    src += '    return Preconditions.checkNotNullFromProvides(ApiFactory.INSTANCE.%s(%s));\n' % (fn, ', '.join(n for n, _ in params))
    src += '  }\n}\n'
    open(os.path.join(DI, cls + '.java'), 'w').write(src)
if __name__ == '__main__':
    for arg in sys.argv[1:]:
        short, cls, fn = arg.split(':')
        write(cls, fn)
        open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'map.tsv'), 'a').write('%s\t%s\tprovide\n' % (short, cls))
        print(short, cls, fn)
