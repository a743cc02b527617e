#!/usr/bin/env bash
# Compiles every source (main, stubs, R) with javac and prints javac's errors: lists what does
# not compile. Usage: tools/check.sh [build-dir]   (runs `mvn generate-sources` there first)
set -uo pipefail
cd "$(dirname "$0")/.."
BUILD=${1:-target-check}
mvn -q -B -o -Dbuild.dir="$BUILD" generate-sources > "$BUILD.log" 2>&1 || mvn -q -B -Dbuild.dir="$BUILD" generate-sources > "$BUILD.log" 2>&1 || { tail -40 "$BUILD.log"; exit 1; }
rm -rf "$BUILD/check"; mkdir -p "$BUILD/check"
javac -nowarn -encoding UTF-8 -Xmaxerrs 100000 -proc:none -d "$BUILD/check" \
  -cp "$BUILD/classes:$(cat "$BUILD/aars/jars.txt")" \
  $(find src/main/java stubs/android "$BUILD/generated-sources/r" -name '*.java' 2>/dev/null) 2>&1 | grep -v '^Note:'
