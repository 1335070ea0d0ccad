#!/usr/bin/env bash
# Copies src/main/java and stubs/ into target/src-kept, less the files listed in tools/excluded.txt,
# so that the default build compiles only what compiles today. The list shrinks to nothing.
set -euo pipefail
: "${BASEDIR:?}" "${BUILD_DIR:?}"
KEPT="$BUILD_DIR/src-kept"
rm -rf "$KEPT"; mkdir -p "$KEPT/main" "$KEPT/stubs"
cp -r "$BASEDIR/src/main/java/." "$KEPT/main/"
if [ -d "$BASEDIR/stubs" ]; then cp -r "$BASEDIR/stubs/." "$KEPT/stubs/"; fi
if [ -f "$BASEDIR/tools/excluded.txt" ]; then
  { grep -v '^\s*#' "$BASEDIR/tools/excluded.txt" || true; } | sed '/^\s*$/d' | while read -r f; do
    case "$f" in
      src/main/java/*) rm -f "$KEPT/main/${f#src/main/java/}" ;;
      stubs/*) rm -f "$KEPT/stubs/${f#stubs/}" ;;
    esac
  done
fi
