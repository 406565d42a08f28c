"""Edits an unpacked AAR's res/ in place so that Debian's aapt (v1) reads XML written for aapt2."""
import re, sys, pathlib

ID = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')
ANDROID_ATTR = re.compile(r'<attr\b[^>]*?\bname="android:[^"]+"[^>]*?/>')
FORMAT = re.compile(r'\sformat="[^"]*"')


def fix_attr(m):
    return FORMAT.sub('', m.group(0))


for root in sys.argv[1:]:
    for f in pathlib.Path(root).glob('values*/*.xml'):
        s = f.read_text(encoding='utf-8')
        t = ANDROID_ATTR.sub(fix_attr, ID.sub(r'<item type="id" name="\1"/>', s))
        if t != s:
            f.write_text(t, encoding='utf-8')
    for f in pathlib.Path(root).glob('*/*.xml'):
        if f.parent.name.startswith('values'):
            continue
        s = f.read_text(encoding='utf-8')
        t = s.replace('="@id/', '="@+id/')
        if t != s:
            f.write_text(t, encoding='utf-8')
