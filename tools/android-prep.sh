#!/usr/bin/env bash
# Run by Maven in generate-sources (never by hand): copies the app's sources less the kept-out
# list, unzips the AARs (classes into target/classes, res/ fixed for aapt v1), runs Debian's aapt
# for R.java and the resources apk, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$(mkdir -p "${1:-target}" && cd "${1:-target}" && pwd)
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$framework" ] ||
  { echo "need Debian's aapt + framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$target/aar" "$target/classes" "$target/aapt/assets" "$target/test-classes/com/android/tools"

# 0. the sources that the build compiles: src/main/java less tools/kept-out.txt
grep -v '^[[:space:]]*\(#\|$\)' "$base/tools/kept-out.txt" > "$target/kept-out.rsync"
rsync -a --delete --delete-excluded --exclude-from="$target/kept-out.rsync" "$base/src/main/java/" "$target/app-sources/"

# 1. an AAR left the tree (version change): start target/aar and target/classes afresh
for d in "$target"/aar/*/; do
  [ -d "$d" ] || continue
  if [ ! -f "$target/aar-files/$(basename "$d").aar" ]; then
    echo "AAR set changed ($(basename "$d") gone): re-extracting all AARs"
    rm -rf "$target/aar" "$target/classes" && mkdir -p "$target/aar" "$target/classes"; break
  fi
done
# 2. unzip each new AAR, fix aapt2-only idioms, add its classes to target/classes
for f in "$target"/aar-files/*.aar; do
  d=$target/aar/$(basename "$f" .aar); [ -d "$d" ] && continue
  rm -rf "$d.tmp" && mkdir -p "$d.tmp" && (cd "$d.tmp" && jar xf "$f")
  for x in "$d.tmp"/res/*/*.xml; do
    [ -f "$x" ] || continue
    case "$x" in
      */res/values*) sed -i -E \
          -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
          -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
          -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#g' "$x" ;;
      *) sed -i 's#"@id/#"@+id/#g' "$x" ;;
    esac
  done
  for j in "$d.tmp/classes.jar" "$d.tmp"/libs/*.jar; do [ -f "$j" ] && (cd "$target/classes" && jar xf "$j"); done
  mv "$d.tmp" "$d"
done
rm -f "$target/classes/META-INF/MANIFEST.MF"
# 3. aapt: app res first (wins), then every AAR's res as overlay; R.java for every package
args=(-S "$base/src/main/res"); pkgs=()
for d in "$target"/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" 2>/dev/null | head -1)
  # the old support library (needed by arouter-api's classes) brings no resources: AndroidX's win
  case "$pkg" in android.support.*) continue ;; esac
  [ -d "${d}res" ] && args+=(-S "${d}res")
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
# the app's own library packages whose R the code imports
pkgs+=($(grep -v '^[[:space:]]*\(#\|$\)' "$base/tools/r-packages.txt"))
assets=$target/aapt/assets; [ -d "$base/src/main/assets" ] && assets=$base/src/main/assets
rm -rf "$target/generated-sources/aapt" && mkdir -p "$target/generated-sources/aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" -A "$assets" \
  -I "$framework" -J "$target/generated-sources/aapt" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$target/aapt/resources.ap_"
# 4. Robolectric config, read from the test class path
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$target/aapt/resources.ap_
PROPS
