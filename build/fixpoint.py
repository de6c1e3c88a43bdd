#!/usr/bin/env python3
"""Brings build-excludes.txt to its fixed point: compiles, and leaves out each file of src/main/java that has a
compile error, until the build compiles; every file whose references resolve against the libraries and the other
built files stays in. Files already listed stay listed (take a line out by hand to bring its file back in).
Each new line goes under a '#' line that says why, from the file's first errors.
With --retry, first takes out every line but those of the piece and repeat groups, so that each file that now
compiles comes back in. Each round's compiler log is kept in target/fixpoint-N.log.
usage (from the project root): python3 build/fixpoint.py [--retry] [more mvn arguments, e.g. -o]
"""
import collections, os, re, shutil, subprocess, sys

EXCLUDES = 'build-excludes.txt'
SRC = 'src/main/java/'
KOTLIN = re.compile(r'^\[ERROR\] file://.*?/target/included-src/(\S+?):(\d+):\d+ (.*)$')
JAVAC = re.compile(r'^\[ERROR\] /.*?/target/included-src/(\S+?):\[(\d+),\d+\] (.*)$')
SHRUNK = re.compile(r'^[A-Za-z]{1,2}[0-9]?_2$')
R8_PACKAGES = r'(?:Tb|ef|Ge|B2|C2|Z2|T2|a3|je|Cc|Lc|Ic|ld|id|ce|ae|Jb|v4|Ne|v0|t|t1|r1|y0|Q1|S0|T0|N0|G0|D1|E1|m2|Bd|Xb)'
LIBRARIES = (r'(?:androidx|kotlinx|kotlin|coil3|coil|okhttp3|okio|io\.sentry|io\.reactivex|com\.braze|com\.datadog|io\.ktor|'
             r'retrofit2|com\.google|org\.koin|com\.amplitude|io\.radar|com\.appsflyer|org\.slf4j|com\.fasterxml|'
             r'org\.intellij|com\.airbnb|com\.bumptech|com\.mikepenz|com\.squareup|dagger|org\.jetbrains|com\.lyft|'
             r'com\.braintreepayments|com\.apptentive|apptentive|ie\.imobile|com\.siftscience)')
SHRUNK_IMPORT = re.compile(r'^import\s+(?:' + R8_PACKAGES + r'\.\w+|' + LIBRARIES + r'\.[\w.]*\.[A-Za-z]{1,2}[0-9]?_2)\b', re.M)
RENAMED_METHOD = re.compile(r'\b[A-Z]\w*Kt\.[A-Za-z]{1,2}\(')

GROUPS = collections.OrderedDict([
    ('piece', '# piece files (A.2 beside A): their members are still to be joined into A'),
    ('shrunk', '# shrunk library names (x_2 classes, R8-renamed packages and methods) that no published library has'),
    ('resource', '# resources (R.*) that src/main/res does not hold yet'),
    ('missing', '# classes or members of the project that the tree does not hold'),
    ('left-out', '# uses a file that is left out of the build'),
    ('other', '# does not compile as it stands (types, overrides or arguments that do not match)'),
])


def defined_names():
    names = collections.defaultdict(set)
    decl = re.compile(r'\b(?:class|interface|object|typealias|enum|fun|val|var)\s+(?:`)?(\w+)')
    for dirpath, _, files in os.walk(SRC):
        for f in files:
            path = os.path.join(dirpath, f)
            for n in decl.findall(open(path, encoding='utf-8', errors='replace').read()):
                names[n].add(path[len(SRC):])
    return names


def unresolved(message):
    m = re.search(r"Unresolved reference '(\w+)'|cannot find symbol|package ([\w.]+) does not exist", message)
    if not m:
        return None
    return m.group(1) or m.group(2) or ''


def classify(path, errors, names, excluded):
    if re.search(r'\.\d+\.(kt|java)$', path):
        return 'piece'
    text = open(SRC + path, encoding='utf-8', errors='replace').read()
    lines = text.splitlines()
    symbols = []
    for line, message, extra in errors:
        name = unresolved(message)
        if name is None:
            continue
        m = re.search(r'symbol:\s+\w+\s+(\w+)', extra)
        name = name or (m.group(1) if m else '')
        source = lines[line - 1] if 0 < line <= len(lines) else ''
        imported = re.search(r'^import\s+([\w.]+)\.' + re.escape(name.split('.')[-1]) + r'\b', text, re.M)
        if re.search(r'\bR\.\w+\.' + re.escape(name) + r'\b', source):
            symbols.append(('resource', name))
        elif (SHRUNK.match(name.split('.')[-1]) and imported and re.match(LIBRARIES + '|' + R8_PACKAGES + '$',
                                                                         imported.group(1))) \
                or RENAMED_METHOD.search(source):
            symbols.append(('shrunk', name))
        elif any(p in excluded for p in names.get(name.split('.')[-1], ())):
            symbols.append(('left-out', name))
        else:
            symbols.append(('missing', name))
    if SHRUNK_IMPORT.search(text) or any(k == 'shrunk' for k, _ in symbols):
        return 'shrunk'
    for kind in ('missing', 'resource', 'left-out'):
        if any(k == kind for k, _ in symbols):
            return kind
    return 'other'


def read_excludes():
    groups, current = collections.OrderedDict(), None
    if os.path.exists(EXCLUDES):
        for line in open(EXCLUDES).read().splitlines():
            if line.startswith('#'):
                current = line
                groups.setdefault(current, [])
            elif line.strip():
                groups.setdefault(current, []).append(line.strip())
    return groups


def write_excludes(groups):
    with open(EXCLUDES, 'w') as out:
        for header, paths in groups.items():
            if not paths and header not in GROUPS.values():
                continue
            if header:
                out.write(header + '\n')
            out.write(''.join(p + '\n' for p in dict.fromkeys(paths)))


def main():
    args = sys.argv[1:]
    if '--retry' in args:
        args.remove('--retry')
        groups = read_excludes()
        write_excludes(collections.OrderedDict((h, p) for h, p in groups.items()
                                               if h and (h.startswith(GROUPS['piece']) or h.startswith('# repeats'))))
    names = defined_names()
    round_ = 0
    while True:
        round_ += 1
        # classes of files left out in this round must not linger from an earlier build
        shutil.rmtree('target/classes', ignore_errors=True)
        log = subprocess.run(['mvn', '-B', 'compile', *args], capture_output=True, text=True).stdout
        os.makedirs('target', exist_ok=True)
        open(f'target/fixpoint-{round_}.log', 'w').write(log)
        errors = collections.defaultdict(list)
        lines = log.splitlines()
        for i, line in enumerate(lines):
            m = KOTLIN.match(line) or JAVAC.match(line)
            if m:
                extra = ' '.join(lines[i + 1:i + 3]) if JAVAC.match(line) else ''
                errors[m.group(1)].append((int(m.group(2)), m.group(3), extra))
        if not errors:
            if 'BUILD SUCCESS' in log:
                print(f'round {round_}: the build compiles')
                return
            sys.exit('the build failed without a compile error in src/main/java:\n' + '\n'.join(lines[-40:]))
        groups = read_excludes()
        excluded = {p for paths in groups.values() for p in paths}
        for kind in GROUPS.values():
            groups.setdefault(kind, [])
        for path, errs in errors.items():
            groups[GROUPS[classify(path, errs, names, excluded)]].append(path)
        write_excludes(groups)
        print(f'round {round_}: {len(errors)} files left out')


main()
