"""Edits an unpacked AAR's res/ in place so that Debian's aapt (v1) reads XML written for aapt2."""
import re, sys, pathlib

ID = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')
ANDROID_ATTR = re.compile(r'<attr\b([^>]*?)\sformat="[^"]*"([^>]*?\bname="android:[^"]+"[^>]*?)/>'
                          r'|<attr\b([^>]*?\bname="android:[^"]+"[^>]*?)\sformat="[^"]*"([^>]*?)/>')


def fix_attr(m):
    if m.group(1) is not None or m.group(2) is not None:
        return '<attr' + (m.group(1) or '') + (m.group(2) or '') + '/>'
    return '<attr' + (m.group(3) or '') + (m.group(4) or '') + '/>'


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
