#!/usr/bin/env bash
# Compiles every source file, the ones that pom.xml excludes included, and prints javac's errors
# (also to target/all-errors.txt), then a count of the files that still have errors.
# With file arguments, compiles just those files, reading the others from the source roots as needed.
# Usage: build/errors.sh [file.java ...]
set -uo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
work=$(mktemp -d)
trap 'rm -rf "$work"' EXIT
{
  flock 9
  mvn -B -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >"$work/mvn.log" 2>&1 \
    || { grep -vE 'overlay file' "$work/mvn.log"; exit 1; }
  cp -r target/generated-sources/r "$work/r"
  cp target/cp.txt "$work/cp.txt"
} 9>target/.build.lock
roots=src/main/java:stubs:$work/r
if [ $# -gt 0 ]; then
  printf '%s\n' "$@" > "$work/files.txt"
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -implicit:none -d "$work/out" \
    -sourcepath "$roots" -cp "$(cat "$work/cp.txt"):target/aar-classes" @"$work/files.txt" > "$work/errors.txt" 2>&1
  cat "$work/errors.txt"
else
  find src/main/java stubs "$work/r" -name '*.java' > "$work/files.txt"
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -proc:none -d "$work/out" \
    -cp "$(cat "$work/cp.txt"):target/aar-classes" @"$work/files.txt" > "$work/errors.txt" 2>&1
  sed "s#$work/r#target/generated-sources/r#g" "$work/errors.txt" | tee target/all-errors.txt
fi
echo "files with errors: $(grep -oE '^[^ ]+\.java:[0-9]+: error' "$work/errors.txt" | cut -d: -f1 | sort -u | wc -l)"
