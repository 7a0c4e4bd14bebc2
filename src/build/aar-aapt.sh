#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml). Needs bash, unzip, awk, aapt and framework-res.apk
#   (Debian: apt-get install -y aapt android-framework-res unzip).
# 1. unzips every AAR listed by dependency:build-classpath into $BUILD_DIR/aars/<artifact-version>/
# 2. unzips each AAR's classes.jar and libs/*.jar into target/classes (test-scope AARs: target/test-classes),
#    so javac, kotlinc and surefire see them (Maven puts no AAR on a class path)
# 3. aapt (v1) compiles src/main/res + every AAR's res/ (as overlays) against framework-res.apk (API 29):
#    -> $BUILD_DIR/app.ap_ (resources.arsc, compiled xml, manifest: Robolectric's android_resource_apk)
#    -> R.java (all symbols) for the app package and $EXTRA_PACKAGES, plus $BUILD_DIR/aapt/R.txt
# 4. one R.java per library package, holding the symbols of that AAR's R.txt with the app's final ids
#    (an AAR's classes.jar has no R class; a full R per library would be ~2 MB of source each)
# 5. links stubs/<product>/<package path>/... into $BUILD_DIR/src-stubs, a root both compilers read
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${BASEDIR:?}" "${BUILD_DIR:?}" "${CLASSES_DIR:?}" "${TEST_CLASSES_DIR:?}" "${EXTRA_PACKAGES:=}"

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

manifest_package() { tr '\n' ' ' <"$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }

# a dependency:build-classpath file (one line, ':'-separated, no final newline) -> one path a line
read_list() { if [ -s "$1" ]; then { tr ':' '\n' <"$1"; echo; } | sed '/^$/d'; fi; }

# attributes that framework-res.apk (API 29) defines: android:X outside this list can't be linked by aapt
framework_attrs() {
  local f="$BUILD_DIR/aapt-framework-attrs.txt"
  [ -s "$f" ] || "$AAPT" dump resources "$FRAMEWORK_RES" \
      | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u >"$f"
  echo "$f"
}

# Make an AAR's res/ linkable by aapt v1 against API 29:
# - aapt2-era AARs write <attr name="android:alpha" format="float"/> inside <declare-styleable>; aapt v1
#   takes that as a second definition ("Attribute android:alpha has already been defined"): drop the format.
# - <id name="x"/> (aapt2 shorthand, lifecycle >= 2.3) -> <item type="id" name="x"/>.
# - android:X attributes newer than API 29 (android:lStar, API 31, in androidx.core >= 1.7):
#   in a <declare-styleable> -> a local attr "android_X" (the R field keeps its name, Styleable_android_X);
#   as a style <item> or an XML attribute -> removed.
fix_for_aapt1() {
  local f x known newer
  [ -d "$1/res" ] || return 0
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -E -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
              -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
              -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' "$f"
  done
  known=$(framework_attrs)
  newer=$(grep -rhoE 'android:[A-Za-z0-9_]+' "$1/res" | sed 's/^android://' | sort -u | grep -vxFf "$known" || true)
  for x in $newer; do
    grep -rlE "android:$x\b" "$1/res" | while read -r f; do
      sed -i -E -e "s#<attr name=\"android:$x\"( format=\"[^\"]*\")? */>#<attr name=\"android_$x\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>#g" \
                -e "s#<item name=\"android:$x\">[^<]*</item>##g" \
                -e "s#android:$x=\"[^\"]*\"##g" "$f"
    done
  done
}

# unzip_aar AAR -> prints the unpacked dir; re-unzips only when the AAR is newer than the stamp
unzip_aar() {
  local aar=$1 dir
  dir="$BUILD_DIR/aars/$(basename "$aar" .aar)"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null \
      || [ -f "$dir/AndroidManifest.xml" ]   # unzip exits 11 when a pattern matches nothing
    fix_for_aapt1 "$dir"
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

# classes_into OUT AARDIR: classes.jar + libs/*.jar of an unpacked AAR into a class output dir, once per
# AAR (marker under OUT/META-INF/aar-classes/). META-INF is kept but for manifests and signatures:
# kotlinc needs META-INF/*.kotlin_module to find top-level functions, ServiceLoader needs META-INF/services.
classes_into() {
  local out=$1 dir=$2 j marker
  marker="$out/META-INF/aar-classes/$(basename "$dir")"
  [ -f "$marker" ] && [ "$marker" -nt "$dir/.unpacked" ] && return 0
  mkdir -p "$out"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qq -o "$j" -d "$out" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' \
      2>&1 | { grep -v 'excluded filename not matched' || true; }
  done
  mkdir -p "$(dirname "$marker")" && touch "$marker"
}

# gen_r PKG OUTROOT APP_RTXT LIB_RTXT... : R.java for PKG with the symbols named in the LIB_RTXTs,
# valued from the app's R.txt (aapt's final ids)
gen_r() {
  local pkg=$1 outroot=$2 app=$3; shift 3
  local out="$outroot/${pkg//.//}"
  mkdir -p "$out"
  awk -v pkg="$pkg" '
    FILENAME != APP && !seen_app { want[$2 " " $3] = 1; next }
    { seen_app = 1 }
    ($2 " " $3) in want {
      found[$2 " " $3] = 1; t = $2; if (!(t in types)) { types[t] = 1; order[++n] = t }
      if ($1 == "int[]") { v = $0; sub(/^[^{]*\{ */, "", v); sub(/ *\}.*$/, "", v)
                           body[t] = body[t] "    public static final int[] " $3 " = { " v " };\n" }
      else                 body[t] = body[t] "    public static final int " $3 " = " $4 ";\n"
    }
    END {
      for (k in want) if (!(k in found)) missing++
      if (missing) printf "aar-aapt.sh: %s: %d R.txt symbols not in the app (other dependency versions)\n", pkg, missing > "/dev/stderr"
      print "/* generated by aar-aapt.sh from the AAR R.txt and the app R.txt */"
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= n; i++) { t = order[i]
        print "  public static final class " t " {\n    private " t "() {}"; printf "%s", body[t]; print "  }" }
      print "}"
    }' APP="$app" "$@" "$app" > "$out/R.java"
}

app_pkg=$(manifest_package "$BASEDIR/src/main/AndroidManifest.xml")
gen="$BUILD_DIR/generated-sources/r"
args=(package -f -m --auto-add-overlay
      -M "$BASEDIR/src/main/AndroidManifest.xml"
      -I "$FRAMEWORK_RES"
      -J "$gen"
      --output-text-symbols "$BUILD_DIR/aapt"
      -F "$BUILD_DIR/app.ap_")
[ -d "$BASEDIR/src/main/res" ] && args+=(-S "$BASEDIR/src/main/res")
[ -d "$BASEDIR/src/main/assets" ] && args+=(-A "$BASEDIR/src/main/assets")

full_pkgs=()                       # packages that get a full R from aapt --extra-packages
[ -n "$EXTRA_PACKAGES" ] && IFS=: read -ra full_pkgs <<<"$EXTRA_PACKAGES"
declare -A lib_rtxt=()             # package -> R.txt files of the AARs with that package

n=0
# main AARs, in Maven's resolution order (dependents before their dependencies; the earlier -S wins)
while read -r aar; do
  dir=$(unzip_aar "$aar")
  classes_into "$CLASSES_DIR" "$dir"
  pkg=$(manifest_package "$dir/AndroidManifest.xml")
  hasres=no
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); hasres=yes; fi
  if [ -s "$dir/R.txt" ]; then lib_rtxt[$pkg]="${lib_rtxt[$pkg]:-} $dir/R.txt"
  elif [ ! -f "$dir/R.txt" ] && [ "$hasres" = yes ]; then full_pkgs+=("$pkg"); fi  # res, no R.txt: full R
  # (an empty R.txt means no symbols: no R class needed)
  n=$((n+1))
done < <(read_list "$BUILD_DIR/aars.classpath")

# test-only AARs (androidx.test:monitor, espresso-idling-resource from Robolectric): classes only
while read -r aar; do
  dir=$(unzip_aar "$aar")
  classes_into "$TEST_CLASSES_DIR" "$dir"
done < <(read_list "$BUILD_DIR/test-aars.classpath")

if [ ${#full_pkgs[@]} -gt 0 ]; then
  args+=(--extra-packages "$(IFS=:; echo "${full_pkgs[*]}")")
fi

rm -rf "$gen" "$BUILD_DIR/aapt"
mkdir -p "$gen" "$BUILD_DIR/aapt"
"$AAPT" "${args[@]}"

skip=" $app_pkg ${full_pkgs[*]:-} "
m=0
for pkg in "${!lib_rtxt[@]}"; do
  case "$skip" in *" $pkg "*) continue ;; esac
  # shellcheck disable=SC2086
  gen_r "$pkg" "$gen" "$BUILD_DIR/aapt/R.txt" ${lib_rtxt[$pkg]}
  m=$((m+1))
done
echo "aar-aapt.sh: $n AARs; full R for $app_pkg + ${#full_pkgs[@]} package(s), R from R.txt for $m library package(s)"

# stubs/<product>/<package path>/X.java -> $BUILD_DIR/src-stubs/<package path>/X.java (one root for kotlinc)
stubs="$BUILD_DIR/src-stubs"
rm -rf "$stubs"; mkdir -p "$stubs"
if [ -d "$BASEDIR/stubs" ]; then
  (cd "$BASEDIR/stubs" && find . -type f \( -name '*.java' -o -name '*.kt' \)) | sed 's#^\./##' | while read -r f; do
    t="$stubs/${f#*/}"; mkdir -p "$(dirname "$t")"; ln -s "$BASEDIR/stubs/$f" "$t"
  done
fi
