#!/usr/bin/env bash
# Copies src/main/java into <target>/java-src, leaving out the files listed in build/excluded-sources.txt
# (paths relative to src/main/java, one per line): the source files that don't compile yet (ALL_SOURCES=1 takes all). The build
# compiles the copy. Temporary: the list shrinks as files come in, and goes when it is empty.
set -euo pipefail
base=$1; target=$2
out=$target/java-src
rm -rf "$out"; mkdir -p "$out"
(cd "$base/src/main/java" && find . -type f | sed 's|^\./||' | sort) > "$target/all-sources.txt"
if [ -n "${ALL_SOURCES:-}" ]; then : > "$target/excluded.txt"; else sed "/^#/d;/^$/d" "$base/build/excluded-sources.txt" | sort -u > "$target/excluded.txt"; fi
comm -23 "$target/all-sources.txt" "$target/excluded.txt" > "$target/included.txt"
(cd "$base/src/main/java" && tar cf - -T "$target/included.txt") | (cd "$out" && tar xf -)
echo "sources: $(wc -l < "$target/included.txt") of $(wc -l < "$target/all-sources.txt") files in the build"
