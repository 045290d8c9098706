#!/usr/bin/env bash
# Usage: bash build/fixpoint.sh LIST GLOB... (from the project root). Writes build/sources/LIST.txt = the globs minus every file that fails to
# compile, repeating until the compile passes. Prints the rounds. The list keeps a '!' line per left-out file.
list=$1; shift
cd "$(dirname "$0")/.."
export JAVA_HOME=${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-2[1-9]* | head -1)}
head -1 build/sources/$list.txt 2>/dev/null | grep '^#' > /tmp/fp-$list.head || echo "# $list" > /tmp/fp-$list.head
cp /tmp/fp-$list.head build/sources/$list.txt
printf '%s\n' "$@" >> build/sources/$list.txt
for i in $(seq 1 15); do
  mvn -B -o -q compile -Djavac.maxerrs=100000 > /tmp/fp-$list.log 2>&1 && { echo "round $i: passes"; exit 0; }
  bad=$(grep -oE "ERROR\] /[^:]+/target/src-in/[^:]+\.(java|kt)" /tmp/fp-$list.log | sed 's|.*/target/src-in/||' | sort -u)
  bad2=$(grep -oE "^e: file:///[^:]+/target/src-in/[^:]+\.kt" /tmp/fp-$list.log | sed 's|.*/target/src-in/||' | sort -u)
  n=0
  for f in $bad $bad2; do
    f=${f//\$/?}
    if grep -qxF "!$f" build/sources/$list.txt; then continue; fi
    # only files this list brings in
    for g in "$@"; do case "$f" in $g) echo "!$f" >> build/sources/$list.txt; n=$((n+1)); break;; esac; done
  done
  echo "round $i: left out $n more"
  [ $n = 0 ] && { echo "errors outside this list's files:"; grep -E "ERROR\] /" /tmp/fp-$list.log | head -5; exit 1; }
done
