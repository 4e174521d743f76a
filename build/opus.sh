#!/bin/bash
# Builds the Opus JNI library for this machine (x86 or Arm): build/opus.sh <src dir> <out dir>
# Needs gcc and libopus-dev; the app finds <out dir>/libaudio_opus.so through -Djava.library.path.
set -euo pipefail
src=${1:?usage: opus.sh <src dir> <out dir>}
out=${2:?usage: opus.sh <src dir> <out dir>}
jdk=${JAVA_HOME:-}
[ -f "$jdk/include/jni.h" ] || jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$out/libaudio_opus.so" "$src/audio_opus.c" -lopus -lpthread
