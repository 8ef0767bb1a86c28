#!/usr/bin/env python3
"""Rewrites a copy of a library's res/ so that aapt 1 reads it: inlines aapt2 <macro> values at their
@macro/ references, drops an attr that a declare-styleable lists twice or re-formats from android:,
and lets a layout name an id before the view that declares it."""
import os, re, sys
root = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
for p in files:
    for n, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read()):
        macros[n] = v.strip()
def styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr\b[^>]*name="([^"]+)"', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)
for p in files:
    text = open(p, encoding='utf-8').read()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(5):
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, new, flags=re.S)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
    new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    if os.sep + 'layout' in p:
        new = re.sub(r'"@id/', '"@+id/', new)
    if new != text:
        open(p, 'w', encoding='utf-8').write(new)
