#!/usr/bin/env bash
# android-prep.sh BASEDIR BUILDDIR APP_PACKAGE (exec-maven-plugin, after dependency:list wrote deps.txt)
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3; A=$OUT/android
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MAX_RES_API=${MAX_RES_API:-30}   # aapt ignores res dirs qualified -vN, N > this (values-v31 ...)
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  S=; [ "$(id -u)" = 0 ] || S=sudo
  $S apt-get update -qq && DEBIAN_FRONTEND=noninteractive $S apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mkdir -p "$A" "$OUT/classes" "$OUT/test-classes/com/android/tools"
SUM=$({ cat "$A/deps.txt"; find "$BASE/src/main/res" "$BASE/src/main/assets" "$BASE/src/main/AndroidManifest.xml" "$0" \
        -type f -printf '%p %T@\n' 2>/dev/null || true; } | sort | md5sum | cut -d' ' -f1)
if [ "$(cat "$A/inputs.md5" 2>/dev/null)" = "$SUM" ] && [ -f "$OUT/classes/${PKG//.//}/R.class" ] \
   && [ -f "$OUT/test-classes/com/android/tools/test_config.properties" ]; then echo "android-prep: up to date" >&2; exit 0; fi
rm -f "$A/inputs.md5"

# AAPT2-only syntax -> aapt v1 (see recipe, pitfall 2)
aapt2_to_aapt1() {
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*(/>|>\s*</id>)}{<item type="id" name="$1"/>}g;
    s{(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")}{$1$2}g;
    s{(<attr\s+name="android:[^"]+")\s+format="[^"]*"}{$1}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;'
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0r perl -pi -e 's{"\@id/}{"\@+id/}g'
  grep -rqs '<macro ' "$1" || return 0
  find "$1" -name '*.xml' -print0 | xargs -0r perl -0 -e 'my (%m, %t);
    for my $f (@ARGV) { local $/; open my $h, "<", $f or die; $t{$f} = <$h>;
      $m{$1} = $2 while $t{$f} =~ /<macro\s+name="([^"]+)"\s*>([^<]*)<\/macro>/g }
    for my $f (@ARGV) { my $s = $t{$f}; $s =~ s{^[ \t]*<macro\s[^>]*>[^<]*</macro>[ \t]*\n?}{}mg;
      for (1..5) { $s =~ s{\@macro/([\w.]+)}{$m{$1} // "\@macro/$1"}ge }
      if ($s ne $t{$f}) { open my $h, ">", $f or die; print $h $s } }'
}

# 1. AARs. deps.txt line: "   group:artifact:type[:classifier]:version:scope:/abs/path[ -- module ...]"
RES=(); PKGS=(); ALL=
while read -r c; do
  path=${c##*:}; rest=${c%:*}; scope=${rest##*:}; IFS=: read -r g a t _ <<<"$c"
  [ "$a:$t" = android-all:jar ] && ALL=$path
  [ "$t" = aar ] || continue
  d=$A/aars/$g-$a
  if ! grep -qxF "$path" "$d/.stamp" 2>/dev/null; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$path" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    aapt2_to_aapt1 "$d/res"; echo "$path" > "$d/.stamp"
  fi
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ ! -f "$j" ] || unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' >/dev/null 2>&1 || true
  done
  if [ "$scope" != test ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    RES+=(-S "$d/res"); PKGS+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < <(sed -n 's/^ *\([^ ]*:[^ ]*\).*/\1/p' "$A/deps.txt")

# 2. framework-ext.apk: attrs android-all has, framework-res 29 lacks (android:lStar), real ids
if [ ! -f "$A/framework-ext.apk" ]; then
  X=$A/fwext; rm -rf "$X"; mkdir -p "$X/res/values"
  aapt dump resources "$FW" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$X/old"
  javap -constants -cp "$ALL" 'android.R$attr' | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' | sort > "$X/all"
  join -v1 "$X/all" "$X/old" | awk 'BEGIN{print "<resources>"} {printf "<attr name=\"%s\"/><public type=\"attr\" name=\"%s\" id=\"0x%08x\"/>\n",$1,$1,$2} END{print "</resources>"}' > "$X/res/values/attrs.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
  aapt package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$A/framework-ext.apk"
fi

# 3. app res staged: navigation*/ -> xml*/ (aapt v1 has no navigation type); aapt; R classes
APP=(); NAV=
if [ -d "$BASE/src/main/res" ]; then
  rm -rf "$A/app-res"; cp -r "$BASE/src/main/res" "$A/app-res"
  for n in "$A"/app-res/navigation*; do
    [ -d "$n" ] || continue
    x=$A/app-res/xml${n##*/navigation}; mkdir -p "$x"; NAV="$NAV $(ls "$n" | sed 's/\.xml$//')"; mv "$n"/* "$x"/; rmdir "$n"
  done
  [ -z "$NAV" ] || grep -rl '@navigation/' "$A/app-res" | xargs -r sed -i 's#@navigation/#@xml/#g' || true
  aapt2_to_aapt1 "$A/app-res"; APP=(-S "$A/app-res")
fi
ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$A/empty-assets; mkdir -p "$ASSETS"; }
rm -rf "$A/r-src"; mkdir -p "$A/r-src"
aapt package -f -m --auto-add-overlay --max-res-version "$MAX_RES_API" -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" -I "$A/framework-ext.apk" "${APP[@]}" "${RES[@]}" -A "$ASSETS" -J "$A/r-src" -F "$A/resources.ap_" \
  2> >(grep -v 'ResTable_typeSpec entry count\|is beyond type entryCount' >&2)
R=$A/r-src/${PKG//.//}/R.java
if [ -n "$NAV" ]; then   # R.navigation.<graph> = R.xml.<graph>
  awk -v navs="$NAV" 'BEGIN{n=split(navs,a," ");for(i=1;i<=n;i++)w[a[i]]=1}
    /public static final class xml \{/{x=1} x&&/^    \}/{x=0}
    x&&/public static final int/{l=$0;sub(/.*int /,"",l);split(l,kv,"=");if(kv[1] in w)b=b "        public static final int " l "\n"}
    {L[NR]=$0} END{for(i=1;i<NR;i++)print L[i];print "    public static final class navigation {";printf "%s",b;print "    }";print L[NR]}' "$R" > "$R.tmp"
  mv "$R.tmp" "$R"
fi
# library R = empty subclasses of the app R's (now non-final) inner classes (recipe, pitfall 4)
sed -i 's/^    public static final class /    public static class /' "$R"
INNER=$(sed -n 's/^    public static class \([A-Za-z0-9_]*\) {.*/\1/p' "$R")
for p in $(printf '%s\n' "${PKGS[@]}" | grep -v "^$PKG\$" | sort -u); do
  mkdir -p "$A/r-src/${p//.//}"
  { echo "package $p; public final class R {"
    for c in $INNER; do echo "  public static final class $c extends $PKG.R.$c { private $c() {} }"; done
    echo "}"; } > "$A/r-src/${p//.//}/R.java"
done
find "$A/r-src" -name R.java > "$A/r-files"
javac -nowarn -encoding UTF-8 -d "$OUT/classes" @"$A/r-files"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$ASSETS
android_resource_apk=$A/resources.ap_
android_custom_package=$PKG
EOF
echo "$SUM" > "$A/inputs.md5"
echo "android-prep: ${#PKGS[@]} library R packages, resources APK $A/resources.ap_" >&2
