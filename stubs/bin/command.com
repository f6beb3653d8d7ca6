#!/bin/sh
# Stand-in for the Windows 95 shell (command.com) and whatever its `start` opens.
# For `/c start target` it prints the target, unquoted, and exits 0, leaving the document as it was.
for arg in "$@"; do
  target=$arg
done
target=${target#\"}
target=${target%\"}
printf '%s\n' "$target"
exit 0
