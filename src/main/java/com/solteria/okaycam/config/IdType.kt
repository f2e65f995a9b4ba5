package com.solteria.okaycam.config

// The document the frame is shaped for; the library names the same enum DocumentType.
typealias IdType = DocumentType
