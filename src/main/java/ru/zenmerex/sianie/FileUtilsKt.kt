package ru.zenmerex.sianie
