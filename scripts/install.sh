#!/usr/bin/env bash
# Installs what the build needs from Debian's packages: aapt, the framework resources it links against, unzip.
set -eu
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  apt-get update -q
  apt-get install -y -q aapt android-framework-res unzip
fi
