#!/usr/bin/env bash
# Copies src/main/java into <target>/java-src, leaving out the files listed in build/excluded-sources.txt
# (paths relative to src/main/java, one per line): the source files that don't compile yet. The build
# compiles the copy. Temporary: the list shrinks as files come in, and goes when it is empty.
set -euo pipefail
base=$1; target=$2
out=$target/java-src
rm -rf "$out"; mkdir -p "$out"
(cd "$base/src/main/java" && find . -type f | sed 's|^\./||' | sort) > "$target/all-sources.txt"
sed '/^#/d;/^$/d' "$base/build/excluded-sources.txt" | sort -u > "$target/excluded.txt"
comm -23 "$target/all-sources.txt" "$target/excluded.txt" > "$target/included.txt"
(cd "$base/src/main/java" && tar cf - -T "$target/included.txt") | (cd "$out" && tar xf -)
echo "sources: $(wc -l < "$target/included.txt") of $(wc -l < "$target/all-sources.txt") files in the build"
