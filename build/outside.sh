#!/usr/bin/env bash
# Prints the first commit's source files that the build does not bring in yet, counted per folder
# (or one per line with -f). Run after a build, from the project's root.
cd "$(dirname "$0")/.."
first=$(git rev-list --max-parents=0 HEAD | tail -1)
git ls-tree -r --name-only "$first" -- src/main/java | sed 's|^src/main/java/||' | grep -E '\.(java|kt)$' |
while read -r f; do [ -L "target/src-in/$f" ] || echo "$f"; done |
if [ "${1:-}" = -f ]; then cat; else sed 's|/[^/]*$||' | sort | uniq -c | awk '{print "- `" $2 "/` (" $1 ")"}'; fi
