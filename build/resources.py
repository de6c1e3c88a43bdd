#!/usr/bin/env python3
"""The app's resources for the Maven build (run by the pom in generate-sources; argument: the project root).

1. Unpacks res/ of every AAR in target/aar/main.
2. Runs Debian's aapt over src/main/res, src/main/assets and the AARs' res/: it writes the resources apk
   (target/res/resources.apk) and R.java for the app's package and for each project package whose code uses
   an R class (the import `x.y.R`, or a bare `R.` in package x.y).
   The identity SDK's R is also written as com.telrofen.welcome_sdk.AppResources, the name its bindings use.
3. Writes each library's own R class (its R.txt names, with the values of the app's table).
4. Writes target/test-classes/com/android/tools/test_config.properties, where Robolectric finds the apk.
Skips all of it when none of its inputs changed.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(root, 'target')
manifest = os.path.join(root, 'src/main/AndroidManifest.xml')
res, assets, java = (os.path.join(root, 'src/main', d) for d in ('res', 'assets', 'java'))
framework = '/usr/share/android-framework-res/framework-res.apk'
out_r = os.path.join(target, 'generated-sources/r')
out_res = os.path.join(target, 'res')
aar_res = os.path.join(target, 'aar/res')
apk = os.path.join(out_res, 'resources.apk')
config = os.path.join(target, 'test-classes/com/android/tools/test_config.properties')


ANDROID = '{http://schemas.android.com/apk/res/android}'
for prefix, uri in (('android', ANDROID[1:-1]), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'), ('xliff', 'urn:oasis:names:tc:xliff:document:1.2'),
                    ('aapt', 'http://schemas.android.com/aapt')):
    ET.register_namespace(prefix, uri)


def framework_names():
    """type/name of every resource of the framework apk that aapt links against."""
    dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:(\w+/\w+)', dump))


def known(value, names):
    """False where the value refers to a framework resource that API level of framework-res lacks."""
    for kind, name in re.findall(r'[@?]android:(?:(\w+)/)?(\w+)', value or ''):
        if f'{kind or "attr"}/{name}' not in names:
            return False
    return True


def make_aapt1_readable(res_dir, names):
    """Library res/ is made by aapt2, which knows newer tags and framework names than Debian's aapt (API 29):
    <id> becomes <item type="id">, a @macro/ reference its value, a reference to a later @id/ an @+id/;
    <macro> and the like go, as do framework names that API 29 lacks and the folders for API 30 and later."""
    for d in glob.glob(os.path.join(res_dir, '*-v[3-9][0-9]')):
        shutil.rmtree(d)   # made for API 30 and later: values that API 29 can't name
    macros = {}
    for path in glob.glob(os.path.join(res_dir, 'values*/*.xml')):
        macros.update((el.get('name'), (el.text or '').strip()) for el in ET.parse(path).getroot().iter('macro'))
    for dirpath, _, files in os.walk(res_dir):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(dirpath, f)
            try:
                tree = ET.parse(path)
            except ET.ParseError:
                continue
            top = tree.getroot()
            if os.path.basename(dirpath).startswith('values'):
                for el in top.iter():
                    if el.text and '@macro/' in el.text:
                        el.text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), el.text)
                for el in list(top):
                    if el.tag == 'id':
                        el.tag, el.attrib['type'] = 'item', 'id'
                    elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
                        el.tag, el.attrib['type'], el.attrib['format'] = 'item', 'dimen', 'fraction'
                    elif el.tag == 'dimen' and re.fullmatch(r'-?[0-9.]+', (el.text or '').strip()):
                        el.tag, el.attrib['type'], el.attrib['format'] = 'item', 'dimen', 'float'
                    elif el.tag in ('macro', 'overlayable', 'staging-public-group', 'staging-public-group-final'):
                        top.remove(el)
                    elif el.tag == 'declare-styleable':
                        seen = set()
                        for attr in list(el):
                            n = attr.get('name', '')
                            if n in seen or (n.startswith('android:') and f'attr/{n[8:]}' not in names):
                                el.remove(attr)
                            elif n.startswith('android:'):
                                attr.attrib.pop('format', None)
                            seen.add(n)
                    elif el.tag == 'style':
                        if not known(el.get('parent'), names):
                            el.set('parent', '')
                        for item in list(el):
                            n = item.get('name', '')
                            if (n.startswith('android:') and f'attr/{n[8:]}' not in names) or not known(item.text, names):
                                el.remove(item)
                    elif not known(ET.tostring(el, encoding='unicode'), names):
                        top.remove(el)
            else:
                for el in top.iter():
                    for a, v in list(el.attrib.items()):
                        v = el.attrib[a] = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)),
                                                  v.replace('@id/', '@+id/'))
                        if (a.startswith(ANDROID) and f'attr/{a[len(ANDROID):]}' not in names) or not known(v, names):
                            del el.attrib[a]
            tree.write(path, encoding='utf-8', xml_declaration=True)


def cut_missing_implicit_parents(res_dirs):
    """aapt2 drops an implicit parent (the style's name up to its last dot) that no library defines; aapt fails."""
    styles, files = set(), []
    for res_dir in res_dirs:
        for path in glob.glob(os.path.join(res_dir, 'values*/*.xml')):
            text = open(path, encoding='utf-8').read()
            styles.update(re.findall(r'<style name="([^"]+)"', text))
            files.append((path, text))
    for path, text in files:
        def cut(m):
            parent = m.group(1).rsplit('.', 1)[0]
            return m.group(0) if '.' not in m.group(1) or parent in styles else m.group(0)[:-1] + ' parent="">'
        fixed = re.sub(r'<style name="([^"]+)">', cut, text)
        if fixed != text:
            open(path, 'w', encoding='utf-8').write(fixed)


def package_of(xml):
    return re.search(r'package="([^"]+)"', xml).group(1)


def project_r_packages():
    """Packages of src/main/java whose code reads an R class."""
    found = set()
    use = re.compile(r'\bR\.(string|id|layout|drawable|color|style|dimen|anim|raw|styleable|attr|font|xml|array|bool|'
                     r'integer|menu|plurals|mipmap|animator|interpolator|fraction|transition)\b')
    for dirpath, _, files in os.walk(java):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            text = open(os.path.join(dirpath, f), encoding='utf-8', errors='replace').read()
            found.update(re.findall(r'^import\s+([\w.]+)\.R\b\s*;?\s*$', text, re.M))
            if use.search(text) and not re.search(r'^import\s+[\w.]+\.R\b', text, re.M):
                pkg = re.search(r'^package\s+([\w.]+)', text, re.M)
                if pkg:
                    found.add(pkg.group(1))
    return found


def inputs_digest(aars, packages):
    h = hashlib.sha256()
    for d in (res, assets):
        for dirpath, _, files in sorted(os.walk(d)):
            for f in sorted(files):
                p = os.path.join(dirpath, f)
                h.update(p.encode() + open(p, 'rb').read())
    h.update(open(manifest, 'rb').read())
    h.update(open(__file__, 'rb').read())
    h.update(' '.join(aars + sorted(packages)).encode())
    return h.hexdigest()


def read_symbols(text):
    """R.txt lines -> {(type, name): (java type, value)}"""
    symbols = {}
    for line in text.splitlines():
        m = re.match(r'(int\[\]|int) (\w+) (\w+) (.*)$', line.strip())
        if m:
            symbols[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return symbols


def add_newer_framework_attrs(table, rtxts):
    """Debian's aapt (API 29) leaves the newer framework attributes (android:lStar, ...) out of the libraries'
    styleables, whose code still reads their indices (ColorStateListItem_android_lStar): each goes back into its
    styleable's array, which stays sorted by id, and the styleable's indices are numbered again."""
    styleables = {n for (k, n), (j, _) in table.items() if k == 'styleable' and j == 'int[]'}
    added = {}
    for rtxt in rtxts:
        lib = read_symbols(rtxt)
        for (kind, name), (jtype, value) in lib.items():
            parent = name.rpartition('_android_')[0]
            if kind == 'styleable' and jtype == 'int' and parent in styleables and (kind, name) not in table:
                added.setdefault(parent, {})[name] = int(re.findall(r'0x[0-9a-f]+', lib[(kind, parent)][1])[int(value)], 16)
    for parent, attrs in added.items():
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-f]+', table[('styleable', parent)][1])]
        children = {n: ids[int(v)] for (k, n), (j, v) in table.items() if k == 'styleable' and j == 'int'
                    and n.startswith(parent + '_') and max((s for s in styleables if n.startswith(s + '_')), key=len) == parent}
        children.update(attrs)
        ids = sorted(set(ids) | set(attrs.values()))
        table[('styleable', parent)] = ('int[]', '{ ' + ', '.join(f'0x{i:08x}' for i in ids) + ' }')
        for n, i in children.items():
            table[('styleable', n)] = ('int', str(ids.index(i)))


def write_r(package, symbols):
    path = os.path.join(out_r, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    by_type = {}
    for (kind, name), (jtype, value) in sorted(symbols.items()):
        by_type.setdefault(kind, []).append((jtype, name, value))
    with open(path, 'w') as out:
        out.write(f'/* Written by build/resources.py from the resource table. */\npackage {package};\n\n'
                  'public final class R {\n')
        for kind, fields in sorted(by_type.items()):
            out.write(f'  public static final class {kind} {{\n')
            for jtype, name, value in fields:
                out.write(f'    public static final {jtype} {name} = {value};\n')
            out.write('  }\n')
        out.write('}\n')


def main():
    aars = sorted(glob.glob(os.path.join(target, 'aar/main/*.aar')))
    packages = project_r_packages()
    digest = inputs_digest([os.path.basename(a) for a in aars], packages)
    stamp = os.path.join(out_res, 'inputs.sha256')
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.exists(apk) and os.path.exists(config):
        return
    shutil.rmtree(out_r, ignore_errors=True)
    os.makedirs(out_r)
    os.makedirs(out_res, exist_ok=True)
    libraries = []   # (package, R.txt, res dir or None)
    names = None
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            entries = z.namelist()
            package = package_of(z.read('AndroidManifest.xml').decode())
            rtxt = z.read('R.txt').decode() if 'R.txt' in entries else ''
            res_entries = [n for n in entries if n.startswith('res/') and not n.endswith('/')]
            lib_res = None
            if res_entries:
                lib_res = os.path.join(aar_res, name, 'res')
                if not os.path.isdir(lib_res):
                    z.extractall(os.path.join(aar_res, name), res_entries)
                    names = names or framework_names()
                    make_aapt1_readable(lib_res, names)
        libraries.append((package, rtxt, lib_res))

    cut_missing_implicit_parents([res] + [lib_res for _, _, lib_res in libraries if lib_res])
    app_package = package_of(open(manifest).read())
    extra = sorted(p for p in packages if p != app_package)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest, '-I', framework, '-S', res]
    for _, _, lib_res in libraries:
        if lib_res:
            cmd += ['-S', lib_res]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-F', apk, '-J', out_r, '-m', '--output-text-symbols', out_res]
    if extra:
        cmd += ['--extra-packages', ':'.join(extra)]
    subprocess.run(cmd, check=True)
    # The identity SDK's view bindings read its R class under a second name, AppResources: the same table.
    sdk_r = os.path.join(out_r, 'com/telrofen/welcome_sdk/R.java')
    if os.path.exists(sdk_r):
        text = re.sub(r'\bclass R\b', 'class AppResources', open(sdk_r).read(), count=1)
        open(os.path.join(os.path.dirname(sdk_r), 'AppResources.java'), 'w').write(text)

    table = read_symbols(open(os.path.join(out_res, 'R.txt')).read())
    add_newer_framework_attrs(table, [rtxt for _, rtxt, _ in libraries])
    for package, rtxt, _ in libraries:
        if package == app_package or package in packages or not rtxt:
            continue
        own = {k: table[k] for k in read_symbols(rtxt) if k in table}
        write_r(package, own)

    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, 'w') as out:
        out.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
                  f'android_custom_package={app_package}\n')
    with open(stamp, 'w') as out:
        out.write(digest)


main()
