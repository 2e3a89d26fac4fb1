#!/usr/bin/env bash
# Android resources without the Android SDK/AGP, for Robolectric (binary resources mode).
# Called by maven-antrun-plugin in generate-sources:
#   aapt.sh AAR_CLASSPATH_FILE BASEDIR BUILD_DIR FRAMEWORK_RES EXTRA_PACKAGES ANDROID_ALL_JAR
# 1. every .aar listed by dependency:build-classpath -> target/aars/NAME/ (sanitised for aapt v1);
#    its classes.jar (+ libs/*.jar) -> target/classes (first on the javac/kotlinc/surefire classpaths)
# 2. Debian's aapt (v1) over src/main/res + each AAR's res against framework-res.apk (API 29)
#    -> target/generated-sources/aapt/**/R.java, target/aapt/resources.ap_, target/aapt/R.txt
# 3. target/test-classes/com/android/tools/test_config.properties (read by Robolectric's DefaultManifestFactory)
set -euo pipefail
CPFILE=$1; BASEDIR=$2; BUILD=$3; FRAMEWORK=$4; EXTRA=${5:-}; ANDROID_ALL=${6:-}
AARS=$BUILD/aars
OUT=$BUILD/aapt
GEN=$BUILD/generated-sources/aapt
TESTCFG=$BUILD/test-classes/com/android/tools

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

unz() { # unz ZIP DESTDIR [unzip-args]: unzip if present (exit 11 = an -x pattern matched nothing), else jar
  local z=$1 d=$2; shift 2
  if command -v unzip >/dev/null; then unzip -qo "$z" "$@" -d "$d" 2>/dev/null || [ $? -eq 11 ]
  else (cd "$d" && jar xf "$z" "$@"); fi
}

# ---- 0. framework extension: the public attrs/colors that API 30..35 added to package "android", with their
# real ids (read from android-all's android.R), built as a 2nd -I package so that aapt v1 resolves e.g.
# android:lStar (androidx.core >= 1.7) and @android:color/system_* (material >= 1.6, values-v31)
FWEXT=$BUILD/aapt-fw-ext
fw_ext_args=()
if [ -n "$ANDROID_ALL" ] && [ -f "$ANDROID_ALL" ]; then
  if [ ! -f "$FWEXT/fw-ext.apk" ] || [ "$ANDROID_ALL" -nt "$FWEXT/fw-ext.apk" ]; then
    rm -rf "$FWEXT"; mkdir -p "$FWEXT/cls" "$FWEXT/res/values"
    unz "$ANDROID_ALL" "$FWEXT/cls" 'android/R$attr.class' 'android/R$color.class'
    aapt dump resources "$FRAMEWORK" | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[^:]*\):.*/\1/p' | sort -u > "$FWEXT/fw.txt"
    for t in attr color; do
      javap -constants -cp "$FWEXT/cls" "android.R\$$t" |
        sed -n "s/.*public static final int \([A-Za-z0-9_]*\) = \([0-9]*\);/$t \1 \2/p"
    done | awk 'FNR == NR { have[$0] = 1; next }
                ($1 "/" $2) in have { next }
                { printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, $2, $3
                  if ($1 == "attr") printf "  <attr name=\"%s\"/>\n", $2
                  else printf "  <color name=\"%s\">#ff000000</color>\n", $2 }' "$FWEXT/fw.txt" - |
      { echo '<resources>'; cat; echo '</resources>'; } > "$FWEXT/res/values/values.xml"
    echo '<manifest package="android"/>' > "$FWEXT/AndroidManifest.xml"
    aapt package -f -x -M "$FWEXT/AndroidManifest.xml" -S "$FWEXT/res" -F "$FWEXT/fw-ext.apk"
  fi
  fw_ext_args=(-I "$FWEXT/fw-ext.apk")
else
  # no extension: skip res dirs qualified -v30+ (values-v31/-v34, color-v31 use API 31+ attrs and colours)
  fw_ext_args=(--max-res-version 29)
fi

# ---- 1. AARs ---------------------------------------------------------------------------------
aar_files=$(tr ':' '\n' < "$CPFILE" | grep '\.aar$' | sort -u)
set_now=$(for f in $aar_files; do basename "$f" .aar; done | sort | paste -sd' ' -)
# AAR set changed (version bump): drop all unpacked AARs and target/classes so no stale class survives
if [ "$(cat "$AARS/.set" 2>/dev/null)" != "$set_now" ]; then
  rm -rf "$AARS" "$BUILD/classes"
fi
mkdir -p "$AARS" "$BUILD/classes"
for f in $aar_files; do
  d=$AARS/$(basename "$f" .aar)
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"; unz "$f" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do   # keep META-INF/*.kotlin_module (Kotlin top-level functions)
    [ -f "$j" ] && unz "$j" "$BUILD/classes" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$d/res" ]; then
    # aapt v1 cannot read some aapt2-era values syntax:
    #  <id name="x"/>                        -> <item type="id" name="x"/>
    #  <attr format="..." name="android:x"/> -> <attr name="android:x"/>   (v1: 'already been defined')
    #  <dimen name="x">30%</dimen>           -> <item name="x" type="dimen">30%</item>  (v1: 'Fraction types not allowed')
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:\([^"]*\)"#<attr name="android:\1"#g' \
      -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' \
      -e 's#<dimen name="\([^"]*\)">\([-0-9.]*%p\{0,1\}\)</dimen>#<item name="\1" type="dimen">\2</item>#g'
    #  <macro name="m">v</macro> (aapt2 only, material >= 1.11): expand @macro/m -> v everywhere, drop the macros
    if grep -rqs '<macro name=' "$d/res"; then
      grep -rhs '<macro name=' "$d/res" | sed -n 's#.*<macro name="\([^"]*\)">\(.*\)</macro>.*#s|@macro/\1\\b|\2|g#p' | sed 's/&/\\\&/g' > "$d/macros.sed"
      find "$d/res" -name '*.xml' -print0 | xargs -0 sed -i -f "$d/macros.sed" -f "$d/macros.sed" -e '/<macro name=/d'
    fi
    # forward @id/x references (aapt2 allows them, v1 doesn't): declare every id of the AAR's R.txt
    if [ -s "$d/R.txt" ]; then
      mkdir -p "$d/res/values"
      { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
        awk '$2=="id"{print "  <item type=\"id\" name=\""$3"\"/>"}' "$d/R.txt"
        echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
    fi
  fi
  touch "$d/.done"
done
echo "$set_now" > "$AARS/.set"

# ---- 2. aapt ---------------------------------------------------------------------------------
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT" "$GEN" "$TESTCFG"
# -S order = precedence (first wins; later dirs are overlays, hence --auto-add-overlay): app first, AARs by name
res_args=(-S "$BASEDIR/src/main/res")
declare -A lib_rtxt=()
for d in $(ls -d "$AARS"/*/ | sort); do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # libraries with resources (non-empty R.txt) get an R class in their manifest package (step 2b)
  if [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && lib_rtxt[$p]="${lib_rtxt[$p]:-} $d/R.txt"
  fi
done
# --extra-packages: full copies of the app R for the app's own module packages only (each costs aapt+javac time)
extra=$(tr ':' '\n' <<<"$EXTRA" | grep -v '^$' | sort -u | paste -sd: -)
extra_args=(); [ -n "$extra" ] && extra_args=(--extra-packages "$extra")

assets_args=()
[ -d "$BASEDIR/src/main/assets" ] && assets_args=(-A "$BASEDIR/src/main/assets")

cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors
  -M "$BASEDIR/src/main/AndroidManifest.xml"
  -I "$FRAMEWORK" "${fw_ext_args[@]}"
  "${res_args[@]}" "${assets_args[@]}"
  "${extra_args[@]}"
  -J "$GEN"
  --output-text-symbols "$OUT"
  -F "$OUT/resources.ap_")
printf '%q ' "${cmd[@]}" > "$OUT/aapt-command.txt"; echo >> "$OUT/aapt-command.txt"
# (the extension's attrs have no format: aapt warns 'Package not found for resource #0101xxxx' when it
#  compiles such an attribute in an XML file, and encodes the value by its look, e.g. int/float/ref)
"${cmd[@]}" 2> >(grep -v 'Package not found for resource #0101' >&2)

# the app's R class is committed (src/main/java/com/tordatix/coin/R.java, ids pinned by res/values/public.xml)
rm -f "$GEN/com/tordatix/coin/R.java"

# ---- 2b. per-library R classes: only the library's own symbols (from its R.txt), values from the app's R.txt
for p in "${!lib_rtxt[@]}"; do
  mkdir -p "$GEN/${p//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$p" -f "$BASEDIR/build/lib-r.awk" "$OUT/R.txt" ${lib_rtxt[$p]} > "$GEN/${p//.//}/R.java"
done

# ---- 3. Robolectric build-system config (4.18.1 reads manifest, resource apk, custom package) -------------
cat > "$TESTCFG/test_config.properties" <<EOF
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=com.tordatix.coin
EOF
echo "aapt: $(echo "$aar_files" | wc -w) AARs, app R + extra packages [$extra] + ${#lib_rtxt[@]} library R classes"
