#!/usr/bin/env bash
# Compiles every source file, the ones that pom.xml excludes included, and prints javac's errors
# (to target/all-errors.txt as well), then a count of the files that still have errors.
# Usage: build/errors.sh   (after `mvn generate-sources`, which fetches the libraries and makes R)
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -B -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null || exit 1
out=target/all-errors
rm -rf "$out" && mkdir -p "$out"
find src/main/java stubs target/generated-sources/r -name '*.java' > "$out/files.txt" 2>/dev/null
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d "$out" \
  -cp "$(cat target/cp.txt):target/aar-classes" @"$out/files.txt" > target/all-errors.txt 2>&1
cat target/all-errors.txt
echo "files with errors: $(grep -oE '^[^ ]+\.java:[0-9]+: error' target/all-errors.txt | cut -d: -f1 | sort -u | wc -l)"
