#!/usr/bin/env bash
# Idempotent: installs Debian's aapt (1:10.0.0+r36-*) and API-29 framework-res.apk only when missing.
set -euo pipefail
need=()
command -v aapt >/dev/null 2>&1 || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null 2>&1 || need+=(unzip)   # optional: the script falls back to `jar xf`
command -v gcc >/dev/null 2>&1 || need+=(gcc)       # builds the host stand-in of a native library the app loads
if [ ${#need[@]} -gt 0 ]; then
  export DEBIAN_FRONTEND=noninteractive
  SUDO=; [ "$(id -u)" -eq 0 ] || SUDO=sudo
  $SUDO apt-get update -q
  $SUDO apt-get install -y -q --no-install-recommends "${need[@]}"
fi
aapt version
