#!/usr/bin/env bash
# Compile the app's res/ plus every unpacked AAR's res/ with Debian's aapt (aapt1) against API-29
# framework-res, generate R.java for the app package + every library package + extra app packages,
# and write Robolectric's binary-resources config (com/android/tools/test_config.properties).
# Usage: aapt-package.sh <basedir> <app package> <extra app packages, colon separated, may be empty>
set -euo pipefail
BASE=$1; APP_PKG=$2; EXTRA_APP_PKGS=${3:-}
T="$BASE/target"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

# 1. unzip every .aar that maven-dependency-plugin copied (target/aar-files/{main,test}/x.aar -> target/aar/{main,test}/x/)
unzip_to() { if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else mkdir -p "$2" && (cd "$2" && jar xf "$1"); fi; }
for scope in main test; do
  rm -rf "$T/aar/$scope"; mkdir -p "$T/aar/$scope"
  for f in "$T/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    unzip_to "$f" "$T/aar/$scope/$(basename "$f" .aar)"
  done
done

# 1b. aapt1 compatibility: rewrite two AAPT2-only constructs found in the AARs' compiled values
#   <id name="x"/>                         -> <item type="id" name="x"/>   (lifecycle 2.3, savedstate 1.1)
#   <attr format="f" name="android:x"/>     -> <attr name="android:x"/>     (constraintlayout 2.0 styleables;
#                                              aapt1 treats a format on a framework attr as a redefinition)
find "$T/aar/main" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
#   "@id/x" in layouts/xml -> "@+id/x"  (material 1.4 layouts refer to ids declared later/elsewhere; aapt1 needs them declared first)
find "$T/aar/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# 2. res dirs and R packages of the main-scope AARs (test-scope AARs carry no resources the app needs)
res_args=(-S "$BASE/src/main/res")
[ -d "$BASE/stubs/res" ] && res_args+=(-S "$BASE/stubs/res")
asset_args=(); [ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
pkgs=()
for d in "$T"/aar/main/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "${d%/}/res"); fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" ${EXTRA_APP_PKGS//:/ } | grep -vx "$APP_PKG" | sort -u | paste -sd: -)

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" \
  -F "$T/app.ap_" -J "$T/generated-sources/r" \
  --extra-packages "$extra"

mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=$APP_PKG
PROPS
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs, R for $APP_PKG + $(echo "$extra" | tr ':' '\n' | wc -l) extra packages"
