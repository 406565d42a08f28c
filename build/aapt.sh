#!/usr/bin/env bash
# Android resources for the Maven build: unpacks the AARs (jetifying the support-library ones), puts their
# classes on the class path, compiles res/ with Debian's aapt and writes R for every R package.
# Args: basedir builddir extraPackages(':'-separated)
set -euo pipefail
base=$1; target=$2; extra_app=${3:-}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $fw ] || {
  echo "aapt or $fw missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
jetcp="$target/jetifier-lib/*"
jetify() {  # in out: only when out is missing or older
  [ -f "$2" ] && [ "$2" -nt "$1" ] || java -cp "$jetcp" "$base/build/Jetify.java" "$1" "$2"
}
jetify $target/processor-lib/arouter-compiler.jar $target/processor-lib/arouter-compiler-jetified.jar

aars=$target/aar
for a in $target/aar-files/*/*.aar; do              # scope = compile|runtime|test|provided
  name=$(basename $a .aar); scope=$(basename $(dirname $a))
  case $name in com.alibaba.arouter-api|io.github.scwang90.*)
    mkdir -p $target/aar-jetified; jetify $a $target/aar-jetified/$name.aar; a=$target/aar-jetified/$name.aar;;
  esac
  d=$aars/$scope/$name
  if [ ! -f $d/.stamp ] || [ $a -nt $d/.stamp ]; then
    rm -rf $d; mkdir -p $d; unzip -qo $a -d $d
    [ -d $d/res ] && python3 $base/build/fix_aar_res.py $d/res
    touch $d/.stamp
  fi
done

copy_classes() {  # dest-dir scopes...: classes.jar and libs/*.jar of those AARs, when an AAR changed
  local dest=$1; shift; local stamp=$dest/.aar-classes.stamp dirs=() d
  for s in "$@"; do for d in $aars/$s/*; do [ -d $d ] && dirs+=($d); done; done
  [ ${#dirs[@]} -gt 0 ] || return 0
  if [ -f $stamp ] && [ -z "$(find "${dirs[@]}" -maxdepth 1 -name .stamp -newer $stamp)" ]; then return 0; fi
  local stage=$target/aar-stage; rm -rf $stage; mkdir -p $stage $dest
  for d in "${dirs[@]}"; do
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $stage; done
  done
  rm -rf $stage/META-INF $stage/module-info.class
  cp -a $stage/. $dest/; rm -rf $stage; touch $stamp
}
copy_classes $target/classes compile runtime
copy_classes $target/test-classes test

res=(-S $base/src/main/res); pkgs=()
for d in $aars/compile/* $aars/runtime/*; do
  [ -d $d ] || continue
  [ -n "$(ls -A $d/res 2>/dev/null)" ] && res+=(-S $d/res)
  pkgs+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2))
done
pkgs+=(${extra_app//:/ })
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=(); [ -d $base/src/main/assets ] && assets=(-A $base/src/main/assets)
rm -rf $target/aapt-r.tmp; mkdir -p $target/aapt-r.tmp $target/generated-sources/r
aapt package -f -m --auto-add-overlay -M $base/src/main/AndroidManifest.xml -I $fw "${res[@]}" "${assets[@]}" \
  --extra-packages $extra -J $target/aapt-r.tmp -F $target/resources.ap_
(cd $target/aapt-r.tmp && find . -name R.java) | while read -r f; do
  out=$target/generated-sources/r/$f
  cmp -s $target/aapt-r.tmp/$f $out || { mkdir -p $(dirname $out); cp $target/aapt-r.tmp/$f $out; }
done
rm -rf $target/aapt-r.tmp

pkg=$(grep -o 'package="[^"]*"' $base/src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
mkdir -p $target/test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  $base/src/main/AndroidManifest.xml $target/resources.ap_ $pkg > $target/test-classes/com/android/tools/test_config.properties
