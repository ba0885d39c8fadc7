#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class path, links the Kotlin files
# that are in the build, and turns the manifest and resources into the resource APK and R classes
# with Debian's aapt, for Robolectric to read.
set -euo pipefail
framework_res=$1
top=$(cd "$(dirname "$0")/.." && pwd)
target=$top/target
# R classes that the first commit lacks, made by aapt from the same resources (colon-separated).
own_packages=""
own_packages="$own_packages:com.lorlatro.animalkingdomraid.pras"

mkdir -p "$target/classes" "$target/aar-res" "$target/generated-sources/r"
res_args=(-S "$top/src/main/res")
extra=""
for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$target/aar-res/$name
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null
  # Kotlin finds an AAR's top-level functions only through its .kotlin_module file.
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's framework-res (API 29) lacks android:lStar: its R field gets the index of the
    # library's own lStar below. This aapt reads ids only in the older <item type="id"> form.
    grep -rl 'android:lStar' "$dir/res" | xargs -r sed -i '/<attr name="android:lStar"/d' || true
    grep -rl '<id ' "$dir/res" | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' || true
    # This aapt takes no format on a framework attr in a styleable, and no <macro>: each @macro/x
    # reference gets the macro's value.
    grep -rl '<attr format="[^"]*" name="android:' "$dir/res" | xargs -r sed -i 's|<attr format="[^"]*" name="android:|<attr name="android:|g' || true
    if grep -rq '<macro ' "$dir/res"; then
      perl -0ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' $(grep -rl '<macro ' "$dir/res") > "$dir/macros.tsv"
      grep -rl '@macro/\|<macro ' "$dir/res" | xargs -r perl -pi -e 'BEGIN { open(M, "<", "'"$dir"'/macros.tsv"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } } s/\@macro\/(\w+)/$m{$1}/g; s/\s*<macro name="[^"]+">[^<]*<\/macro>//g'
    fi
    # Nor the framework's API 31+ resources, nor a layout's @id before its @+id.
    find "$dir/res" -maxdepth 1 -type d -name '*-v3[1-9]*' -exec rm -rf {} +
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's|="@id/|="@+id/|g' {} +
    find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e 's|<dimen name="([^"]+)">([\d.]+%)</dimen>|<item name="$1" type="dimen" format="fraction">$2</item>|g' {} +
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && extra="$extra:$pkg"
  fi
done

# The Kotlin files that are in: every .kt under src/main/java that the pom's exclude list leaves in.
rm -rf "$target/kt-src" && mkdir -p "$target/kt-src"
excluded=$(sed -n 's|.*<exclude>\(.*\.kt\)</exclude>.*|\1|p' "$top/pom.xml")
(cd "$top/src/main/java" && find . -name '*.kt' | sed 's|^\./||') | while read -r kt; do
  grep -qxF "$kt" <<<"$excluded" && continue
  mkdir -p "$target/kt-src/$(dirname "$kt")"
  ln -sf "$top/src/main/java/$kt" "$target/kt-src/$kt"
done
# Kotlin stand-ins in stubs/ (a data class that Kotlin callers copy with named arguments) join them.
(cd "$top/stubs" && find . -name '*.kt' | sed 's|^\./||') | while read -r kt; do
  mkdir -p "$target/kt-src/$(dirname "$kt")"
  ln -sf "$top/stubs/$kt" "$target/kt-src/$kt"
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework_res" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(sed 's/^://' <<<"${own_packages}${extra}")"
find "$target/generated-sources/r" -name R.java -exec perl -0pi -e \
  's/(public static final int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n        public static final int ColorStateListItem_android_lStar=$2;/' {} +

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
PROPS
